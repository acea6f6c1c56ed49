/*
 * Passes "am" to CalraRel.classLoaded when the class loads and on each staticClinitSuperClone
 * call.
 */
package unnamed;

import calrarel.CalraRel;

public final class am {
	static {
		CalraRel.classLoaded("am");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("am");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
