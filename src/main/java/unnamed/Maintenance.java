package unnamed;

import javax.microedition.rms.RecordStoreException;

/**
 * Start-up step with nothing to set up on this host; at the end it closes the storage.
 */
public final class Maintenance {
	public static void shutdown() throws RecordStoreException {
		// A null settings store means storage is closed, so a second call does nothing.
		if (DataStore.settingsStore == null)
			return;
		DataStore.settingsStore.closeRecordStore();
		DataStore.contactStore.closeRecordStore();
		DataStore.settingsStore = DataStore.contactStore = null;
	}
}
