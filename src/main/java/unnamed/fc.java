package unnamed;

import calrarel.CalraRel;

public final class fc {
	static {
		CalraRel.classLoaded("fc");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("fc");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
