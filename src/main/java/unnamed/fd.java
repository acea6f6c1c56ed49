package unnamed;

import calrarel.CalraRel;

public final class fd {
	static {
		CalraRel.classLoaded("fd");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("fd");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
