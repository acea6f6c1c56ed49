package unnamed;

import calrarel.CalraRel;

public final class bz {
	static {
		CalraRel.classLoaded("bz");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bz");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
