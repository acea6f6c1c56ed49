package unnamed;

import calrarel.CalraRel;

public final class fu$1 {
	static {
		// Reports "fw", not this class's name; keep both calls here matching.
		CalraRel.classLoaded("fw");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("fw");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
