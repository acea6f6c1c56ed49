package unnamed;

import calrarel.CalraRel;

public final class em {
	static {
		CalraRel.classLoaded("em");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("em");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
