/*
 * Reports "w" to CalraRel.classLoaded from its static initialiser and from staticClinitSuperClone.
 */
package unnamed;

import calrarel.CalraRel;

public final class w {
	static {
		CalraRel.classLoaded("w");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("w");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
