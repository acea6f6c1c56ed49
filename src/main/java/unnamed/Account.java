package unnamed;

import java.util.Hashtable;

/**
 * The chat account: login, password, options, its session and the requests sent through it.
 */
public final class Account {
	String login;
	String password;
	/**
	 * Three slots, which getOption and setOption index directly, so n must be 0..2. DataStore
	 * stores all three.
	 */
	int[] options = new int[3];
	DataStore store;
	private Screen connection;
	private final Hashtable requests = new Hashtable();

	public Account(String login) {
		this.login = login;
		// The password starts as Resources string 1 until loadSettings or setPassword replaces it.
		this.password = Resources.getString(1);
	}

	public String getLogin() {
		return login;
	}

	public String getPassword() {
		return password;
	}

	/** Stored with the settings when the account is attached to a DataStore. */
	public void setPassword(String p) {
		password = p;
		if (store != null)
			store.saveSettings();
	}

	public int getOption(byte n) {
		return options[n];
	}

	public void setOption(byte n, int v) {
		options[n] = v;
	}

	public Screen getConnection() {
		// The session is made on first use. After disconnect the next call makes a new one.
		if (connection == null)
			connection = new Screen(this);
		return connection;
	}

	/** Connected: the session exists and is open. */
	boolean isConnected() {
		return connection != null && connection.isConnected();
	}

	void disconnect() {
		if (connection != null)
			connection.close();
		connection = null;
	}

	public void addRequest(int id, Event request) {
		// A second request with the same id replaces the first.
		requests.put(new Integer(id), request);
	}

	public Event getRequest(int id) {
		return (Event) requests.get(new Integer(id));
	}
}
