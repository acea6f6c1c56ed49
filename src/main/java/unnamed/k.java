package unnamed;

import calrarel.CalraRel;

public final class k {
	static {
		CalraRel.classLoaded("k");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("k");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
