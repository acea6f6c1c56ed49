/*
 * Reports its loading to CalraRel, from its static initializer and again from
 * staticClinitSuperClone.
 */
package unnamed;

import calrarel.CalraRel;

public final class Code {
	static {
		CalraRel.classLoaded("Code");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Code");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
