package unnamed;

import calrarel.CalraRel;

public final class en$3 {
	static {
		// Reports "dy", not this class's name; keep both calls here matching.
		CalraRel.classLoaded("dy");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dy");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
