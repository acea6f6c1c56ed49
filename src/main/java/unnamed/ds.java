package unnamed;

import calrarel.CalraRel;

public final class ds {
	static {
		CalraRel.classLoaded("ds");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ds");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
