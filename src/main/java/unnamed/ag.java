/*
 * Passes "ag" to CalraRel.classLoaded when the class loads and on each staticClinitSuperClone
 * call.
 */
package unnamed;

import calrarel.CalraRel;

public final class ag {
	static {
		CalraRel.classLoaded("ag");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ag");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
