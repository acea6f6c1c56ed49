/*
 * Passes "ae" to CalraRel.classLoaded when the class loads and on each staticClinitSuperClone
 * call.
 */
package unnamed;

import calrarel.CalraRel;

public final class ae {
	static {
		CalraRel.classLoaded("ae");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ae");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
