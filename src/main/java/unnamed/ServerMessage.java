/*
 * An Event built from a frame's fields, with getters for its family, subtype and data.
 */
package unnamed;

public class ServerMessage extends Event {

	public ServerMessage(int family, int subtype, int flags, byte[] extra, byte[] data) {
		super(family, subtype, flags, extra, data);
	}

	public int getFamily() {
		return family;
	}

	public int getSubtype() {
		return subtype;
	}

	public byte[] getData() {
		return data;
	}
}
