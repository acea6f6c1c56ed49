package unnamed;

import calrarel.CalraRel;

public final class bw {
	static {
		CalraRel.classLoaded("bw");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bw");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
