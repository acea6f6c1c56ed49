package unnamed;

import calrarel.CalraRel;

public final class bt {
	static {
		CalraRel.classLoaded("bt");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bt");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
