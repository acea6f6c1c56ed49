package unnamed;

import calrarel.CalraRel;

public final class ff {
	static {
		CalraRel.classLoaded("ff");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ff");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
