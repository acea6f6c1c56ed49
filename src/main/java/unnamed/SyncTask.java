/*
 * Sends one request that sets or clears a contact's id for list type 2, 3 or 14 (`visibleId`,
 * `invisibleId`, `ignoreId`), then tracks the server's answer. `activate` builds the packet and
 * records the start time, so it must run before `isSelected`. Replies reach `handleEvent`, which
 * stores the id and saves the contact when the status is 0. `isAvailable` becomes true after the
 * first counted reply, `isSelected` 3 s after `activate`, and `getScore` gives 100 per reply.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.Date;

import jimm.Jimm;

import calrarel.CalraRel;

public final class SyncTask extends BaseOption
{
	private int type;
	private int replyCount;
	private ContactInfo contact;
	private int value;
	private Date startTime;
	private int mode;

	static {
		CalraRel.classLoaded("ab");
	}
	
	public SyncTask(int type, ContactInfo contact) {
		super(false, true);
		this.replyCount = 0;
		this.type = type;
		this.contact = contact;
	}

	/**
	 * A zero id for the type means none exists: a new id is taken and subtype 8 is used. An
	 * existing id selects subtype 10.
	 */
	public final synchronized void activate() {
	    this.value = 0;
	    switch (this.type) {
	        case 2:
	            this.value = this.contact.visibleId;
	            break;
	        case 3:
	            this.value = this.contact.invisibleId;
	            break;
	        case 14:
	            this.value = this.contact.ignoreId;
	            break;
	    }
	    if (this.value == 0) {
	        this.value = ByteUtil.newId(screen);
	        this.mode = 0;
	    } else {
	        this.mode = 1;
	    }
	    // Packet: contact uin, a zero word, the id, the type and a trailing zero word.
	    ByteArrayOutputStream out = new ByteArrayOutputStream();
	    ByteUtil.writeString(out, this.contact.uin);
	    ByteUtil.writeWord(out, 0, true);
	    ByteUtil.writeWord(out, this.value, true);
	    ByteUtil.writeWord(out, this.type, true);
	    ByteUtil.writeWord(out, 0, false);
	    ServerMessage msg = null;
	    switch (this.mode) {
	        case 0:
	            msg = new ServerMessage(19, 8, 0, new byte[0], out.toByteArray());
	            break;
	        case 1:
	            msg = new ServerMessage(19, 10, 0, new byte[0], out.toByteArray());
	            // Cleared after packing, so a successful reply writes 0 into the contact's id
	            // field.
	            this.value = 0;
	            break;
	    }
	    screen.send(msg);
	    startTime = new Date();
	}

	public final synchronized boolean handleEvent(Event event) {
		if (event instanceof ServerMessage) {
			ServerMessage msg = (ServerMessage) event;
			// Only family 19 subtype 14 replies are consumed; a status word of 0 commits the id,
			// and every such reply is counted.
			if ((msg.getFamily() == 19) && (msg.getSubtype() == 14)) {
				byte[] data = msg.getData();
				int statusCode = ByteUtil.readWord(data, 0, false);
				if (statusCode == 0) {
					switch (this.type) {
						case 2:
							contact.visibleId = this.value;
							break;
						case 3:
							contact.invisibleId = this.value;
							break;
						case 14:
							contact.ignoreId = this.value;
							break;
					}
					Jimm.getDataStore().updateContact(contact);
				}
				this.replyCount += 1;
				return true;
			}
			return false;
		}
		return false;
	}

	
	public final synchronized boolean isAvailable() {
		if (this.replyCount > 0) {
			return true;
		}
		return false;
	}

	public final synchronized boolean isSelected() {
		// Example: a start at 10 000 ms reports true once the clock passes 13 000 ms.
		if (startTime.getTime() + 3000L < System.currentTimeMillis()) {
			return true;
		}
		return false;
	}

	public final int getScore() {
		return this.replyCount * 100;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ab");
	}

	public static void staticSuperCleaningRoutine() {
	}


}
