package unnamed;

import calrarel.CalraRel;

public final class fa {
	static {
		CalraRel.classLoaded("fa");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("fa");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
