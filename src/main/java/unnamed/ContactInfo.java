package unnamed;

/**
 * A contact of the list: its number, name and the ids it has in the visible, invisible and
 * ignore lists (0 for none).
 */
public final class ContactInfo {
	public String uin;
	public String name;
	/**
	 * 0 means not on that list. The contact list marks [V], [I] and [X] by these.
	 */
	public int visibleId, invisibleId, ignoreId;
	/** Its record in the contacts store, 0 while not stored. */
	int record;

	public ContactInfo(String uin, String name) {
		this.uin = uin;
		this.name = name;
	}
}
