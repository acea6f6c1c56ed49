package unnamed;

import calrarel.CalraRel;

public final class el {
	static {
		CalraRel.classLoaded("el");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("el");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
