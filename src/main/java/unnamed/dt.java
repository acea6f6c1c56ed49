package unnamed;

import calrarel.CalraRel;

public final class dt {
	static {
		CalraRel.classLoaded("dt");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dt");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
