/*
 * Opens an HTTP connection through FakeConnector and hands out its input stream. Call open first,
 * then getStream, and close once reading is done.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.HttpConnection;

import calrarel.io.FakeConnector;

/**
 * Reads a document over an HTTP connection.
 */
public final class HttpLoader {
	private HttpConnection connection;
	private InputStream stream;

	public void open(String url) throws IOException {
		connection = (HttpConnection) FakeConnector.open(url);
	}

	/**
	 * Needs open first, since connection stays null until then.
	 */
	public InputStream getStream() throws IOException {
		stream = connection.openInputStream();
		return stream;
	}

	/** Closes what was opened. */
	public void close() {
		try {
			if (stream != null)
				stream.close();
			if (connection != null)
				connection.close();
		} catch (IOException e) {
		}
	}
}
