package unnamed;

import calrarel.CalraRel;

public final class j {
	static {
		CalraRel.classLoaded("j");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("j");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
