package unnamed;

import calrarel.CalraRel;

public final class fo {
	static {
		CalraRel.classLoaded("fo");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("fo");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
