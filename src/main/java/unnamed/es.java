package unnamed;

import calrarel.CalraRel;

public final class es {
	static {
		CalraRel.classLoaded("es");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("es");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
