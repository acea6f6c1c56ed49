package unnamed;

import calrarel.CalraRel;

public final class av {
	static {
		CalraRel.classLoaded("av");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("av");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
