/*
 * Drives the registration and password-change forms that the main screen's commands open, in a
 * headless MicroEmulator, against a ChatServer on the port read from resource 151. open hands a
 * command to the data store and takes the form Jimm then shows. type fills the form's leading text
 * fields, and press fires the form's command whose label matches a message. Each test then checks
 * the current screen, the account and the server's records. job4 stops the shared server and
 * starts a new one at its end.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.device.ui.CommandUI;

import chatserver.ChatServer;
import jimm.Jimm;

/**
 * Registration and password change as the main screen opens them, against the chat server
 * stand-in on the configured port.
 */
public class ProfileEditorTest {
    static ChatServer server;

    @BeforeClass
    public static void start() throws Exception {
        org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "jimm.Jimm"});
        // The host drops the context of a MIDlet whose startApp threw, lcdui's Display with it; a
        // second start, stopping at the same check, has one to show forms on.
        Jimm.staticSuperCleaningRoutine();
        Jimm.staticClinitSuperClone();
        // startApp is expected to throw UnsupportedOperationException here; catching it lets setup
        // go on to start the server.
        try {
            new Jimm().startApp();
        } catch (UnsupportedOperationException refused) {
        }
        server = ChatServer.start(Resources.getInt(151));
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    /**
     * Assumes the command's handler makes a Form current before returning, else the cast throws
     * ClassCastException; the emulator's display may lag behind, which press waits out.
     */
    private static Form open(Command command) {
        Jimm.getDataStore().commandAction(command, null);
        return (Form) Jimm.getCurrentDisplayable();
    }

    /** Presses the command of the shown form that has the label of message n. */
    private static void press(Form form, int n) throws InterruptedException {
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        // The display takes a new current a moment later.
        for (int i = 0; i < 40 && display.getCurrent() != form; i++) Thread.sleep(50);
        // After at most 40 × 50 ms = 2 s it goes on with whatever is current; every command with a
        // matching label is fired, and if none matches nothing happens.
        Vector commands = display.getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); i++) {
            Command c = ((CommandUI) commands.elementAt(i)).getCommand();
            if (c.getLabel().equals(Messages.get(n))) display.commandAction(c, form);
        }
    }

    /**
     * Item i gets texts[i], so {"alice", "pw", "pw"} fills items 0 to 2; a shorter array leaves
     * later fields untouched, and a non-TextField at an index throws ClassCastException.
     */
    private static void type(Form form, String[] texts) {
        for (int i = 0; i < texts.length; i++) ((TextField) form.get(i)).setString(texts[i]);
    }

    @Test
    public void job1RegistrationSendsTheTypedFieldsAndReturnsToTheMainScreen() throws Exception {
        Form form = open(Commands.register);
        type(form, new String[] {"alice", "pw", "pw"});
        ChoiceGroup status = (ChoiceGroup) form.get(3);
        assertEquals(Messages.get(66), status.getString(1));
        status.setSelectedIndex(2, true);
        ((TextField) form.get(6)).setString(" Alice A ");
        ChoiceGroup day = (ChoiceGroup) form.get(9);
        assertEquals(52, day.size());
        // Field 39 is expected as "07" followed by the text typed into item 10, and field 12 as
        // the name with its spaces trimmed.
        day.setSelectedIndex(8, true);
        ((TextField) form.get(10)).setString("tail");
        press(form, 348);

        assertSame(Jimm.getDataStore(), Jimm.getCurrentDisplayable());
        assertTrue(Jimm.getAccount().getRequest(401) instanceof ProfileData);
        // The registration reaches the server asynchronously, so this polls for up to 2 s before
        // reading the last record.
        for (int i = 0; i < 40 && server.registrations.isEmpty(); i++) Thread.sleep(50);
        Hashtable got = (Hashtable) server.registrations.lastElement();
        String[][] expected = {{"1", "alice"}, {"37", "pw"}, {"38", "pw"}, {"11", "01"}, {"12", "Alice A"}, {"3", ""},
            {"39", "07tail"}, {"40", "60"}, {"42", "60"}};
        for (int i = 0; i < expected.length; i++)
            assertEquals(expected[i][1], got.get(Integer.valueOf(expected[i][0])));
        // Only nine of the 13 fields sent are checked by value.
        assertEquals(13, got.size());
    }

    @Test
    public void job2PasswordChangeIsCheckedThenSentAndTaken() throws Exception {
        Account account = Jimm.getAccount();
        String old = account.getPassword();
        Form form = open(Commands.password);
        // A wrong current password, an empty new one, and a confirmation that differs; each must
        // bring up the alert with message 391.
        String[][] refused = {{"bad", "new1", "new1"}, {old, "", ""}, {old, "new1", "new2"}};
        for (int i = 0; i < refused.length; i++) {
            type(form, refused[i]);
            press(form, 395);
            assertEquals(Messages.get(391), ((Alert) Jimm.getCurrentDisplayable()).getString());
            // The alert replaced the form, so it is put back before the next attempt.
            Jimm.setScreen(form);
        }
        assertEquals(old, account.getPassword());
        assertTrue(server.requests.isEmpty());

        type(form, new String[] {old, "new1", "new1"});
        press(form, 395);
        assertSame(Jimm.getDataStore(), Jimm.getCurrentDisplayable());
        assertEquals("new1", account.getPassword());
        for (int i = 0; i < 40 && !"new1".equals(server.passwords.get("demo")); i++) Thread.sleep(50);
        assertEquals("new1", server.passwords.get("demo"));
        // 0x2E, 4 is the big-endian word 11780 that marks a password change to the server. It is
        // followed by the length 4 as a little-endian word, the bytes of new1 and a closing 0.
        assertArrayEquals(new byte[] {0x2E, 4, 4, 0, 'n', 'e', 'w', '1', 0}, (byte[]) server.requests.lastElement());
    }

    @Test
    public void job4AFailedSendShowsTheErrorAndLeavesTheFormsAsTheyWere() throws Exception {
        server.stop();
        // The reset of the session's connection reaches it a moment later.
        Thread.sleep(300);
        Account account = Jimm.getAccount();
        String old = account.getPassword();
        Form form = open(Commands.password);
        type(form, new String[] {old, "new2", "new2"});
        press(form, 395);
        assertTrue(Jimm.getCurrentDisplayable() instanceof Alert);
        assertEquals(old, account.getPassword());
        assertEquals("new2", ((TextField) form.get(1)).getString());

        Event before = account.getRequest(401);
        form = open(Commands.register);
        type(form, new String[] {"bob"});
        press(form, 348);
        assertTrue(Jimm.getCurrentDisplayable() instanceof ScrollableAlert);
        // The failed registration leaves the account's request 401 as the very same object.
        assertSame(before, account.getRequest(401));
        assertEquals("bob", ((TextField) form.get(0)).getString());
        // Starts a fresh server on the same port, so records from earlier tests are gone.
        server = ChatServer.start(Resources.getInt(151));
    }
}
