package unnamed;

import calrarel.CalraRel;

public final class eh {
	static {
		CalraRel.classLoaded("eh");
	}

	/**
	 * Repeats the static-block report, but on every call, not only at first load.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("eh");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
