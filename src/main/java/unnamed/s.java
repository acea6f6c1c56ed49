package unnamed;

import calrarel.CalraRel;

public final class s {
	static {
		CalraRel.classLoaded("s");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("s");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
