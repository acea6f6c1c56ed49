package unnamed;

import calrarel.CalraRel;

public final class ed {
	static {
		CalraRel.classLoaded("ed");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ed");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
