package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The browser's connection state, its record stores and its bundled resources.
 */
public class Network {
    public static boolean active;
    public static int state;
    /** Set when close stopped the engine's timer along with the connection. */
    public static boolean closed;

    /**
     * Ends the connection; with stopEngine the engine's timer is stopped too.
     */
    public static void close(boolean stopEngine) {
        active = false;
        if (stopEngine) {
            Browser.engine.timer.cancel();
        }
        // This reflects only the last call, so a close without stopEngine clears it.
        closed = stopEngine;
    }

    /**
     * Keeps data as the one record of the record store name, replacing what was there.
     */
    public static void store(String name, byte[] data) {
        if (data == null) {
            // A null payload is kept as an empty record.
            data = new byte[0];
        }
        try {
            RecordStore rs = RecordStore.openRecordStore(name, true);
            // The first addRecord makes record 1, and later calls overwrite that same record.
            if (rs.getNumRecords() == 0) {
                rs.addRecord(data, 0, data.length);
            } else {
                rs.setRecord(1, data, 0, data.length);
            }
            rs.closeRecordStore();
        } catch (RecordStoreException e) {
        }
    }

    /**
     * The record kept by store, or null when there is none (or it is empty).
     */
    public static byte[] load(String name) {
        try {
            RecordStore rs = RecordStore.openRecordStore(name, false);
            // A store that was never written throws, and load then gives null.
            byte[] data = rs.getRecord(1);
            rs.closeRecordStore();
            return data;
        } catch (RecordStoreException e) {
            return null;
        }
    }

    /** Opens the bundled resource n. */
    public static DataInputStream openStream(int n) {
        // The resource is named by the number alone, so 5 opens /5.
        return new DataInputStream(Network.class.getResourceAsStream("/" + n));
    }

    /**
     * Null is accepted, and a failure to close is ignored.
     */
    public static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
    }
}
