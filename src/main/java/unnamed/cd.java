package unnamed;

import calrarel.CalraRel;

public final class cd {
	static {
		CalraRel.classLoaded("cd");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("cd");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
