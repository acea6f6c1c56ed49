package unnamed;

import calrarel.CalraRel;

public final class cv {
	static {
		CalraRel.classLoaded("cv");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("cv");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
