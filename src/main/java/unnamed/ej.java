package unnamed;

import calrarel.CalraRel;

public final class ej {
	static {
		CalraRel.classLoaded("ej");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ej");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
