package unnamed;

import calrarel.CalraRel;

public final class co {
	static {
		CalraRel.classLoaded("co");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("co");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
