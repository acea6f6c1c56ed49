package unnamed;

import calrarel.CalraRel;

public final class at {
	static {
		CalraRel.classLoaded("at");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("at");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
