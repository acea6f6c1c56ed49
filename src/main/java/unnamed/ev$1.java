package unnamed;

import calrarel.CalraRel;

public final class ev$1 {
	static {
		// Reports "ee", not this class's name; keep both calls here matching.
		CalraRel.classLoaded("ee");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ee");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
