package unnamed;

import calrarel.CalraRel;

public final class et {
	static {
		CalraRel.classLoaded("et");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("et");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
