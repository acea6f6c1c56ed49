package unnamed;

import calrarel.CalraRel;

public final class aw {
	static {
		CalraRel.classLoaded("aw");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("aw");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
