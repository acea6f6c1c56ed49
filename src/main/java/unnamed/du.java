package unnamed;

import calrarel.CalraRel;

public final class du {
	static {
		CalraRel.classLoaded("du");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("du");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
