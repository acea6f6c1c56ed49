package unnamed;

import calrarel.CalraRel;

public final class bu {
	static {
		CalraRel.classLoaded("bu");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bu");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
