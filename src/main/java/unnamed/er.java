package unnamed;

import calrarel.CalraRel;

public final class er {
	static {
		CalraRel.classLoaded("er");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("er");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
