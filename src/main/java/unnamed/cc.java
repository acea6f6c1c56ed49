package unnamed;

import calrarel.CalraRel;

public final class cc {
	static {
		CalraRel.classLoaded("cc");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("cc");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
