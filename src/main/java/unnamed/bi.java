package unnamed;

import calrarel.CalraRel;

public final class bi {
	static {
		CalraRel.classLoaded("bi");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bi");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
