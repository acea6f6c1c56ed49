package unnamed;

import calrarel.CalraRel;

public final class cl {
	static {
		CalraRel.classLoaded("cl");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("cl");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
