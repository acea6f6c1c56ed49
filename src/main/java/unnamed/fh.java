package unnamed;

import calrarel.CalraRel;

public final class fh {
	static {
		CalraRel.classLoaded("fh");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("fh");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
