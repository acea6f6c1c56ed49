package unnamed;

import calrarel.CalraRel;

public final class bo {
	static {
		CalraRel.classLoaded("bo");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bo");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
