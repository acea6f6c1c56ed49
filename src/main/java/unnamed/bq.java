package unnamed;

import calrarel.CalraRel;

public final class bq {
	static {
		CalraRel.classLoaded("bq");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bq");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
