/*
 * Passes "aq" to CalraRel.classLoaded when the class loads and on each staticClinitSuperClone
 * call.
 */
package unnamed;

import calrarel.CalraRel;

public final class aq {
	static {
		CalraRel.classLoaded("aq");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("aq");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
