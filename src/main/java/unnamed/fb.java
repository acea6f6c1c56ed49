package unnamed;

import calrarel.CalraRel;

public final class fb {
	static {
		CalraRel.classLoaded("fb");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("fb");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
