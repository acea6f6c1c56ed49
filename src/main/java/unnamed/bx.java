package unnamed;

import calrarel.CalraRel;

public final class bx {
	static {
		CalraRel.classLoaded("bx");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bx");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
