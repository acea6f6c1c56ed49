/*
 * Passes "ai" to CalraRel.classLoaded when the class loads and on each staticClinitSuperClone
 * call.
 */
package unnamed;

import calrarel.CalraRel;

public final class ai {
	static {
		CalraRel.classLoaded("ai");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ai");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
