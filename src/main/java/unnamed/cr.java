package unnamed;

import calrarel.CalraRel;

public final class cr {
	static {
		CalraRel.classLoaded("cr");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("cr");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
