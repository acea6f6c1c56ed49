package unnamed;

import calrarel.CalraRel;

public final class bs {
	static {
		CalraRel.classLoaded("bs");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bs");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
