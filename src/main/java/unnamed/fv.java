package unnamed;

import calrarel.CalraRel;

public final class fv {
	static {
		CalraRel.classLoaded("fv");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("fv");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
