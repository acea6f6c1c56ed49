package unnamed;

import calrarel.CalraRel;

public final class ct {
	static {
		CalraRel.classLoaded("ct");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ct");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
