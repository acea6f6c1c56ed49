package unnamed;

import calrarel.CalraRel;

public final class cw {
	static {
		CalraRel.classLoaded("cw");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("cw");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
