package unnamed;

import calrarel.CalraRel;

public final class en {
	static {
		CalraRel.classLoaded("en");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("en");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
