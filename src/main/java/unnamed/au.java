package unnamed;

import calrarel.CalraRel;

public final class au {
	static {
		CalraRel.classLoaded("au");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("au");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
