package unnamed;

import calrarel.CalraRel;

public final class ei {
	static {
		CalraRel.classLoaded("ei");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ei");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
