package unnamed;

import calrarel.CalraRel;

public final class en$6 {
	static {
		// Reports "eb", not this class's name; keep both calls here matching.
		CalraRel.classLoaded("eb");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("eb");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
