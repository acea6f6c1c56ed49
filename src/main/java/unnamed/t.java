package unnamed;

import calrarel.CalraRel;

public final class t {
	static {
		CalraRel.classLoaded("t");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("t");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
