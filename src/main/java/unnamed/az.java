package unnamed;

import calrarel.CalraRel;

public final class az {
	static {
		CalraRel.classLoaded("az");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("az");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
