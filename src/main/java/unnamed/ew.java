package unnamed;

import calrarel.CalraRel;

public final class ew {
	static {
		CalraRel.classLoaded("ew");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ew");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
