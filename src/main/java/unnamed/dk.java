package unnamed;

import calrarel.CalraRel;

public final class dk {
	static {
		CalraRel.classLoaded("dk");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dk");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
