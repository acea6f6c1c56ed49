package unnamed;

import calrarel.CalraRel;

public final class cq {
	static {
		CalraRel.classLoaded("cq");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("cq");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
