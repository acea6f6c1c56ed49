package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Command;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import chatserver.ChatServer;
import jimm.Jimm;

/**
 * The list commands of the main screen on its selected contact, against the chat server stand-in.
 */
public class SyncTaskTest {
    static ChatServer server;

    @BeforeClass
    public static void start() throws Exception {
        org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "jimm.Jimm"});
        server = ChatServer.start(Resources.getInt(151));
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    /** Runs the command on the selected contact and waits for its task (3 s after sending). */
    private static ContactInfo run(Command command) throws InterruptedException {
        ContactInfo contact = Jimm.getDataStore().getSelectedContact();
        Jimm.getDataStore().commandAction(command, null);
        // The data store's command returns before its task has sent anything.
        Thread.sleep(300);
        // The session runs one task at a time.
        synchronized (Jimm.getConnection()) {
        }
        return contact;
    }

    @Test
    public void job3ListCommandsAddAndRemoveTheContactAndStoreItsId() throws Exception {
        ContactInfo alice = run(Commands.visible);
        int id = alice.visibleId;
        assertTrue(id > 0);
        // The server keys list items as "type uin". Type 2 is what the visible command sends.
        assertEquals(Integer.valueOf(id), server.lists.get("demo").get("2 " + alice.uin));

        // A restart reads the contact again from storage, so the id must have been saved.
        Jimm.staticSuperCleaningRoutine();
        Jimm.staticClinitSuperClone();
        try {
            new Jimm().startApp();
        } catch (UnsupportedOperationException refused) {
        }
        alice = Jimm.getDataStore().getSelectedContact();
        assertEquals(id, alice.visibleId);

        // The same command on a contact that has an id removes it from the list and resets the id
        // to 0.
        run(Commands.visible);
        assertEquals(0, alice.visibleId);
        assertNull(server.lists.get("demo").get("2 " + alice.uin));

        // An id the server does not hold: its non-zero status leaves the contact as it was.
        alice.ignoreId = 77;
        run(Commands.ignore);
        assertEquals(77, alice.ignoreId);
    }
}
