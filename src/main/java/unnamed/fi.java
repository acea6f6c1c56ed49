package unnamed;

import calrarel.CalraRel;

public final class fi {
	static {
		CalraRel.classLoaded("fi");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("fi");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
