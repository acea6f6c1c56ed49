package unnamed;

import calrarel.CalraRel;

public final class ba {
	static {
		CalraRel.classLoaded("ba");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ba");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
