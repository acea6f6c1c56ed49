package unnamed;

import calrarel.CalraRel;

public final class cp {
	static {
		CalraRel.classLoaded("cp");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("cp");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
