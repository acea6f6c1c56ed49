package unnamed;

import calrarel.CalraRel;

public final class be {
	static {
		CalraRel.classLoaded("be");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("be");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
