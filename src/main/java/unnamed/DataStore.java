/*
 * Keeps the contacts shown as the list's rows and stores them and the account's settings in two
 * record stores. initStorage must run first; while a store is null, the load and save methods
 * return at once and data stays only in memory. setAccount links account and store both ways, so
 * Account.setPassword saves through saveSettings. Commands that Commands.load adds reach
 * commandAction, which opens a ProfileEditor form or hands a SyncTask for the selected contact to
 * runTask.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import jimm.Jimm;

/**
 * The main screen, the contact list, and the storage (RMS) of the account's settings and of the
 * contacts. The stores are named after the storage root, Resources 43; without initStorage
 * nothing is stored.
 */
public final class DataStore extends ParentScreen implements CommandListener {
	/**
	 * Static, so every DataStore shares them; each stays null if its open failed.
	 */
	static RecordStore settingsStore, contactStore;
	private final Vector contacts = new Vector();
	private Account account;

	public DataStore() {
		super(Messages.get(486));
	}

	public static void initStorage() {
		String root = Resources.getString(43);
		// An exception is swallowed; if only the second open fails, settings are stored and
		// contacts are not.
		try {
			settingsStore = RecordStore.openRecordStore(root + "settings", true);
			contactStore = RecordStore.openRecordStore(root + "contacts", true);
		} catch (RecordStoreException e) {
		}
	}

	public void setAccount(Account a) {
		account = a;
		// This back link is what lets Account.setPassword call saveSettings.
		a.store = this;
	}

	public Account getAccount() {
		return account;
	}

	/** Reads the account's login, password and options; the first start stores them. */
	public void loadSettings() {
		if (settingsStore == null)
			return;
		try {
			// On first start, the account's current values become record 1.
			if (settingsStore.getNumRecords() == 0) {
				saveSettings();
				return;
			}
			// Record 1 holds login, password, then one int per option, in saveSettings' order; an
			// exception leaves the fields read so far in place.
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(settingsStore.getRecord(1)));
			account.login = in.readUTF();
			account.password = in.readUTF();
			for (int i = 0; i < account.options.length; i++)
				account.options[i] = in.readInt();
		} catch (Exception e) {
		}
	}

	void saveSettings() {
		if (settingsStore == null)
			return;
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeUTF(account.login);
			out.writeUTF(account.password);
			for (int i = 0; i < account.options.length; i++)
				out.writeInt(account.options[i]);
			byte[] b = bytes.toByteArray();
			// In a new store the first addRecord gets id 1, the record loadSettings reads.
			if (settingsStore.getNumRecords() == 0)
				settingsStore.addRecord(b, 0, b.length);
			else
				settingsStore.setRecord(1, b, 0, b.length);
		} catch (Exception e) {
		}
	}

	/** Reads the stored contacts, in the order they were first stored. */
	public void loadData() {
		if (contactStore == null)
			return;
		try {
			// Ids run from 1 to getNextRecordID() - 1; a getRecord that throws ends loading there,
			// keeping the contacts added so far.
			for (int id = 1; id < contactStore.getNextRecordID(); id++) {
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(contactStore.getRecord(id)));
				ContactInfo c = new ContactInfo(in.readUTF(), in.readUTF());
				c.visibleId = in.readInt();
				c.invisibleId = in.readInt();
				c.ignoreId = in.readInt();
				// Keeping the id makes updateContact rewrite this record instead of adding one.
				c.record = id;
				contacts.addElement(c);
			}
		} catch (Exception e) {
		}
	}

	/** Stores the contact, its three ids included, and repaints the list. */
	public void updateContact(ContactInfo c) {
		if (contactStore != null) {
			try {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				DataOutputStream out = new DataOutputStream(bytes);
				out.writeUTF(c.uin);
				out.writeUTF(c.name);
				out.writeInt(c.visibleId);
				out.writeInt(c.invisibleId);
				out.writeInt(c.ignoreId);
				byte[] b = bytes.toByteArray();
				// Record 0 means not yet stored; addRecord returns the new id, kept for later
				// updates.
				if (c.record == 0)
					c.record = contactStore.addRecord(b, 0, b.length);
				else
					contactStore.setRecord(c.record, b, 0, b.length);
			} catch (Exception e) {
			}
		}
		// The list repaints even when nothing could be stored.
		invalidate();
	}

	public void addContact(ContactInfo c) {
		// Only in memory; updateContact stores a contact.
		contacts.addElement(c);
		invalidate();
	}

	public ContactInfo getSelectedContact() {
		// The cursor indexes contacts; null when the list is empty.
		return contacts.isEmpty() ? null : (ContactInfo) contacts.elementAt(cursor);
	}

	public int lineCount() {
		return contacts.size();
	}

	/** The name, marked with the lists the contact is on. */
	protected String getRowText(int row) {
		ContactInfo c = (ContactInfo) contacts.elementAt(row);
		// Example: name "Ann" with visibleId 5, invisibleId 0, ignoreId 7 gives "Ann [V] [X]".
		return c.name + (c.visibleId != 0 ? " [V]" : "") + (c.invisibleId != 0 ? " [I]" : "") + (c.ignoreId != 0 ? " [X]" : "");
	}

	public void commandAction(Command c, Displayable d) {
		if (c == Commands.exit) {
			Jimm.quit(false);
		} else if (c == Commands.password) {
			new ProfileEditor(true, this, account.getConnection()).form.activate();
		} else if (c == Commands.register) {
			// The list gets 51 labels, "#0" to "#50", and fieldValues is reset to 43 entries
			// before the form is built.
			String[] labels = new String[51];
			for (int i = 0; i < labels.length; i++)
				labels[i] = "#" + i;
			ProfileEditor.fieldValues = new String[43];
			new ProfileEditor(false, new ListScreen(Messages.get(392), labels), account.getConnection()).form.activate();
		} else if (getSelectedContact() != null) {
			// visible gives 2, invisible 3, any other command 14; with no contact selected nothing
			// happens.
			runTask(new SyncTask(c == Commands.visible ? 2 : c == Commands.invisible ? 3 : 14, getSelectedContact()));
		}
	}

	/** Runs the task on the account's session in a thread of its own. */
	void runTask(final BaseOption task) {
		// The session's run happens off the thread that delivered the command; only SendException
		// is caught there.
		new Thread() {
			public void run() {
				try {
					account.getConnection().run(task);
				} catch (SendException e) {
					SendException.handle(e);
				}
			}
		}.start();
	}
}
