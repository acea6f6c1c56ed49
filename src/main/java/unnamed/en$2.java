package unnamed;

import calrarel.CalraRel;

public final class en$2 {
	static {
		// Reports "dx", not this class's name; keep both calls here matching.
		CalraRel.classLoaded("dx");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dx");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
