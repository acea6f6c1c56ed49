package unnamed;

import calrarel.CalraRel;

public final class fp {
	static {
		CalraRel.classLoaded("fp");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("fp");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
