package unnamed;

import calrarel.CalraRel;

public final class en$1 {
	static {
		// Reports "dw", not this class's name; keep both calls here matching.
		CalraRel.classLoaded("dw");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dw");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
