package unnamed;

import calrarel.CalraRel;

public final class ek {
	static {
		CalraRel.classLoaded("ek");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ek");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
