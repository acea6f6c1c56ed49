package unnamed;

import calrarel.CalraRel;

public final class cu {
	static {
		CalraRel.classLoaded("cu");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("cu");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
