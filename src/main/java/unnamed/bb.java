package unnamed;

import calrarel.CalraRel;

public final class bb {
	static {
		CalraRel.classLoaded("bb");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bb");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
