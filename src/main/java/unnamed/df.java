package unnamed;

import calrarel.CalraRel;

public final class df {
	static {
		CalraRel.classLoaded("df");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("df");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
