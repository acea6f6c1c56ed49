package unnamed;

import calrarel.CalraRel;

public final class cb {
	static {
		CalraRel.classLoaded("cb");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("cb");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
