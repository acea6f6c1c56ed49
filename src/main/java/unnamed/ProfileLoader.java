package unnamed;

/**
 * Ends the start: puts the profile's contacts ("number name" each) on a list that has none yet,
 * storing them, then leaves the loading screen for the main screen.
 */
public final class ProfileLoader {
	private final LoadingScreen screen;
	private final DataStore store;

	public ProfileLoader(LoadingScreen screen, DataStore store) {
		this.screen = screen;
		this.store = store;
	}

	public void load(String[] profile) {
		// Only a store with no contacts is filled, so a later start keeps the stored list.
		if (store.lineCount() == 0) {
			for (int i = 0; i < profile.length; i++) {
				// The number is the text before the first space and the name is the rest; an entry
				// without a space throws.
				int space = profile[i].indexOf(' ');
				ContactInfo c = new ContactInfo(profile[i].substring(0, space), profile[i].substring(space + 1));
				store.addContact(c);
				store.updateContact(c);
			}
		}
		screen.active = false;
		store.activate();
	}
}
