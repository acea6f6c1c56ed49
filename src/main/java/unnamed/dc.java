package unnamed;

import calrarel.CalraRel;

public final class dc {
	static {
		CalraRel.classLoaded("dc");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dc");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
