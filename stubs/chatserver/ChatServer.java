/*
 * Stand-in for the chat server, which cannot be had: a small working server written from what
 * the client's session sends. Every frame is [family][subtype][flags][extra length][extra]
 * [data length][data], words big-endian; strings are a length word and UTF-8 bytes.
 *   family 1 subtype 2   login: login string, password string (names the connection's account)
 *   family 19 subtype 8  list add: uin string, group word, id word, type word, length word;
 *   family 19 subtype 10 list remove (same layout); both answered with family 19 subtype 14 and a
 *                        status word (little-endian): 0 done, 1 uin already on that list,
 *                        2 no such id for it
 *   family 21            request: extra = reference word, login string; a data starting with
 *                        11780 is a password change (length word little-endian, bytes, 0)
 *   family 22            registration: index word and string per field
 * Requests and registrations are kept and answered with their family, subtype 3, status 0.
 * Run: java chatserver.ChatServer [port]  (default 5190, loopback only).
 */
package chatserver;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Hashtable;
import java.util.Vector;

public final class ChatServer implements Runnable {
    /** Each registration as index (Integer) to value. */
    public final Vector<Hashtable<Integer, String>> registrations = new Vector<Hashtable<Integer, String>>();
    /** The data of each request (family 21), in the order they came. */
    public final Vector<byte[]> requests = new Vector<byte[]>();
    /** login to password, from logins and password changes. */
    public final Hashtable<String, String> passwords = new Hashtable<String, String>();
    /** login to its list items: "type uin" to the item's id. */
    public final Hashtable<String, Hashtable<String, Integer>> lists = new Hashtable<String, Hashtable<String, Integer>>();

    private final ServerSocket server;
    private final Vector<Socket> clients = new Vector<Socket>();

    private ChatServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    /** Starts a server on the port (0: a free one) in background threads. */
    public static ChatServer start(int port) throws IOException {
        ChatServer s = new ChatServer(port);
        new Thread(s).start();
        return s;
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** Goes down hard: the clients' connections are reset. */
    public void stop() throws IOException {
        server.close();
        for (Socket c : clients) {
            c.setSoLinger(true, 0);
            c.close();
        }
    }

    public void run() {
        try {
            while (true) {
                final Socket c = server.accept();
                clients.add(c);
                new Thread() {
                    public void run() {
                        serve(c);
                    }
                }.start();
            }
        } catch (IOException e) {
            // closed
        }
    }

    private void serve(Socket c) {
        String login = "";
        try {
            DataInputStream in = new DataInputStream(c.getInputStream());
            DataOutputStream out = new DataOutputStream(c.getOutputStream());
            while (true) {
                int family = in.readUnsignedShort();
                int subtype = in.readUnsignedShort();
                in.readUnsignedShort();
                DataInputStream extra = new DataInputStream(new ByteArrayInputStream(bytes(in)));
                byte[] data = bytes(in);
                DataInputStream d = new DataInputStream(new ByteArrayInputStream(data));
                synchronized (this) {
                    if (family == 1 && subtype == 2) {
                        login = string(d);
                        if (!passwords.containsKey(login)) passwords.put(login, string(d));
                    } else if (family == 19 && (subtype == 8 || subtype == 10)) {
                        String uin = string(d);
                        d.readUnsignedShort();
                        Integer id = d.readUnsignedShort();
                        String key = d.readUnsignedShort() + " " + uin;
                        if (!lists.containsKey(login)) lists.put(login, new Hashtable<String, Integer>());
                        Hashtable<String, Integer> items = lists.get(login);
                        int status;
                        if (subtype == 8) {
                            status = items.containsKey(key) ? 1 : 0;
                            if (status == 0) items.put(key, id);
                        } else {
                            status = id.equals(items.get(key)) ? 0 : 2;
                            if (status == 0) items.remove(key);
                        }
                        reply(out, 19, 14, status);
                    } else if (family == 21) {
                        extra.readUnsignedShort();
                        String who = string(extra);
                        requests.add(data);
                        if (d.readUnsignedShort() == 11780) {
                            byte[] p = new byte[Short.reverseBytes(d.readShort()) & 0xFFFF];
                            d.readFully(p);
                            passwords.put(who, new String(p, "ISO-8859-1"));
                        }
                        reply(out, 21, 3, 0);
                    } else if (family == 22) {
                        Hashtable<Integer, String> fields = new Hashtable<Integer, String>();
                        while (d.available() > 0) {
                            fields.put(d.readUnsignedShort(), string(d));
                        }
                        registrations.add(fields);
                        reply(out, 22, 3, 0);
                    }
                }
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    private static byte[] bytes(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readUnsignedShort()];
        in.readFully(b);
        return b;
    }

    private static String string(DataInputStream in) throws IOException {
        return new String(bytes(in), "UTF-8");
    }

    private static void reply(DataOutputStream out, int family, int subtype, int status) throws IOException {
        out.writeShort(family);
        out.writeShort(subtype);
        out.writeShort(0);
        out.writeShort(0);
        out.writeShort(2);
        out.writeShort(Short.reverseBytes((short) status));
        out.flush();
    }

    public static void main(String[] args) throws IOException {
        ChatServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 5190);
        System.out.println("chat server stand-in on 127.0.0.1:" + s.getPort());
    }
}
