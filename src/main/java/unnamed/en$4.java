package unnamed;

import calrarel.CalraRel;

public final class en$4 {
	static {
		// Reports "dz", not this class's name; keep both calls here matching.
		CalraRel.classLoaded("dz");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dz");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
