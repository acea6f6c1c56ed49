package unnamed;

import calrarel.CalraRel;

public final class bh {
	static {
		CalraRel.classLoaded("bh");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bh");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
