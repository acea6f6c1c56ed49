package unnamed;

import calrarel.CalraRel;

public final class u {
	static {
		CalraRel.classLoaded("u");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("u");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
