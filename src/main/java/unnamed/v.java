package unnamed;

import calrarel.CalraRel;

public final class v {
	static {
		CalraRel.classLoaded("v");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("v");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
