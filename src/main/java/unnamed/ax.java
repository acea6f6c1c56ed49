package unnamed;

import calrarel.CalraRel;

public final class ax {
	static {
		CalraRel.classLoaded("ax");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ax");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
