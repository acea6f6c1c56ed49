package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * A registration (family 22): every field that is set, as its index word and its string.
 */
public class ProfileData extends Event {

	public ProfileData(String[] fields) {
		super(22, 0, 0, new byte[0], encode(fields));
	}

	private static byte[] encode(String[] fields) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < fields.length; i++) {
			// Unset fields are skipped, so indexes may jump, and the index word tells which field
			// follows.
			if (fields[i] != null) {
				ByteUtil.writeWord(out, i, true);
				ByteUtil.writeString(out, fields[i]);
			}
		}
		return out.toByteArray();
	}
}
