/*
 * Keeps a static list of accounts. It counts the ones connected and can disconnect each in turn;
 * release empties the list without disconnecting anything.
 */
package unnamed;

import java.util.Vector;

/**
 * The accounts whose sessions the program runs.
 */
public final class ProtocolManager {
	private static final Vector accounts = new Vector();

	public static void addAccount(Account a) {
		accounts.addElement(a);
	}

	/** The number of accounts connected. */
	public static int getActiveCount() {
		int count = 0;
		// Each call checks every account again, so the count follows their current connection
		// state.
		for (int i = 0; i < accounts.size(); i++)
			if (((Account) accounts.elementAt(i)).isConnected())
				count++;
		return count;
	}

	public static void disconnectAll() {
		for (int i = 0; i < accounts.size(); i++)
			((Account) accounts.elementAt(i)).disconnect();
	}

	public static void release() {
		accounts.removeAllElements();
	}
}
