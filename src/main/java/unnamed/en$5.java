package unnamed;

import calrarel.CalraRel;

public final class en$5 {
	static {
		// Reports "ea", not this class's name; keep both calls here matching.
		CalraRel.classLoaded("ea");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ea");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
