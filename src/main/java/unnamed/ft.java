package unnamed;

import calrarel.CalraRel;

public final class ft {
	static {
		CalraRel.classLoaded("ft");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ft");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
