package unnamed;

import calrarel.CalraRel;

public final class m {
	static {
		CalraRel.classLoaded("m");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("m");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
