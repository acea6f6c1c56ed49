package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.io.StreamConnection;

import calrarel.io.FakeConnector;

/**
 * The account's session with the chat server: a socket to the address of Resources 150/151,
 * opened on first use with a login frame (family 1, subtype 2), carrying Events both ways.
 */
public class Screen {
	private Account owner;
	private StreamConnection connection;
	private DataInputStream in;
	private OutputStream out;

	public Screen(Account owner) {
		this.owner = owner;
	}

	public Account getOwner() {
		return owner;
	}

	public String getLogin() {
		return owner.getLogin();
	}

	public String getPassword() {
		return owner.getPassword();
	}

	/** Connected. */
	public boolean isConnected() {
		// out marks the connection: connect sets it and close clears it.
		return out != null;
	}

	/** Not connected. */
	public boolean isDisconnected() {
		return out == null;
	}

	/**
	 * Connects on first use; an IO failure drops the connection and throws a critical
	 * SendException.
	 */
	public synchronized void send(Event e) {
		try {
			connect();
			out.write(e.toBytes());
			out.flush();
		} catch (IOException x) {
			throw fail(x);
		}
	}

	/**
	 * Runs the task: it sends what it needs, then gets every incoming Event until it is done.
	 */
	public synchronized void run(BaseOption task) {
		try {
			connect();
			task.setScreen(this);
			task.activate();
			while (!task.isSelected()) {
				// This polls every 50 ms instead of blocking, so isSelected is checked between
				// Events, and an interrupt ends the task quietly.
				if (in.available() > 0) {
					task.handleEvent(read());
				} else {
					Thread.sleep(50);
				}
			}
		} catch (IOException x) {
			throw fail(x);
		} catch (InterruptedException x) {
		}
	}

	private void connect() throws IOException {
		// The login frame therefore goes out once per connection, before anything the caller
		// sends.
		if (out != null) return;
		connection = (StreamConnection) FakeConnector.open("socket://" + Resources.getString(150) + ":" + Resources.getInt(151));
		in = connection.openDataInputStream();
		out = connection.openOutputStream();
		ByteArrayOutputStream login = new ByteArrayOutputStream();
		ByteUtil.writeString(login, getLogin());
		ByteUtil.writeString(login, getPassword());
		out.write(new ServerMessage(1, 2, 0, new byte[0], login.toByteArray()).toBytes());
	}

	private Event read() throws IOException {
		// A frame is five unsigned 16-bit big-endian words: family, subtype, flags, then extra's
		// length before extra and data's length before data. This caps each payload at 65535
		// bytes.
		int family = in.readUnsignedShort();
		int subtype = in.readUnsignedShort();
		int flags = in.readUnsignedShort();
		byte[] extra = new byte[in.readUnsignedShort()];
		in.readFully(extra);
		byte[] data = new byte[in.readUnsignedShort()];
		in.readFully(data);
		return new ServerMessage(family, subtype, flags, extra, data);
	}

	/** The connection is dropped; the next use connects again. */
	synchronized void close() {
		try {
			if (connection != null) connection.close();
		} catch (IOException ignored) {
		}
		connection = null;
		in = null;
		out = null;
	}

	private SendException fail(IOException x) {
		close();
		return new SendException(x.toString(), true);
	}
}
