package unnamed;

import calrarel.CalraRel;

public final class bk {
	static {
		CalraRel.classLoaded("bk");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bk");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
