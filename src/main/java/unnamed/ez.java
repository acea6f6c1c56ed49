package unnamed;

import calrarel.CalraRel;

public final class ez {
	static {
		CalraRel.classLoaded("ez");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ez");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
