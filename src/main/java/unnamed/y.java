/*
 * Reports "y" to CalraRel.classLoaded from its static initialiser and from staticClinitSuperClone.
 */
package unnamed;

import calrarel.CalraRel;

public final class y {
	static {
		CalraRel.classLoaded("y");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("y");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
