/*
 * Mutable holder of a text entry: name, label, value, description and a byte kind, all public
 * fields.
 */
package unnamed;

import calrarel.CalraRel;

public final class TextRecord{
	static {
		CalraRel.classLoaded("ch");
	}

	public static void staticClinitSuperClone(){
		calrarel.CalraRel.classLoaded("ch");
	}
	public static void staticSuperCleaningRoutine(){
	}

	public String name;
	public String label;
	public String value;
	public String description;
	public byte kind;
}
