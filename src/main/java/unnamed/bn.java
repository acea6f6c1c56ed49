package unnamed;

import calrarel.CalraRel;

public final class bn {
	static {
		CalraRel.classLoaded("bn");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bn");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
