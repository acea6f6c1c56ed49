package unnamed;

import calrarel.CalraRel;

public final class dp {
	static {
		CalraRel.classLoaded("dp");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dp");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
