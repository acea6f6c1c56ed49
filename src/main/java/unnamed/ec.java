package unnamed;

import calrarel.CalraRel;

public final class ec {
	static {
		CalraRel.classLoaded("ec");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ec");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
