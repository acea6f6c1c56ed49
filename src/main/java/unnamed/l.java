package unnamed;

import calrarel.CalraRel;

public final class l {
	static {
		CalraRel.classLoaded("l");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("l");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
