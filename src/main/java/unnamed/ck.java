package unnamed;

import calrarel.CalraRel;

public final class ck {
	static {
		CalraRel.classLoaded("ck");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ck");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
