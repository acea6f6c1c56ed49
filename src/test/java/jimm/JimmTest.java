/*
 * Starts the Jimm MIDlet once in a headless MicroEmulator, and the four tests then work on that
 * one running program and its static state. The first checks what start-up loaded, and that a
 * reinitialised second start is refused yet reloads the stored contacts and account. The second
 * switches between alerts, forms and the main screen. The third quits through a confirmation box,
 * and the fourth still calls loadImage on Jimm.instance against a local HTTP server.
 */
package jimm;

import static org.junit.Assert.*;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import unnamed.*;

/**
 * Drives the chat MIDlet behind its integrity check, on the instance startApp left in place, job
 * by job in order (quitting comes after the others need the program).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JimmTest {

    @BeforeClass
    public static void start() {
        // The system class loader loads the MIDlet, so the test's references to Jimm and the other
        // classes reach the same static fields the running program uses.
        org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "jimm.Jimm"});
    }

    /** The display takes a new current a moment later. */
    private static Object shown() throws InterruptedException {
        Thread.sleep(300);
        return Jimm.getDisplay().getCurrent();
    }

    private static String text(Object field) {
        // The cast makes a screen of any other type fail the test with a ClassCastException.
        return ((RichTextField) field).getTextFrom(0, true, -1);
    }

    @Test
    public void job1StartLoadsEverythingUpToTheCheckAndASecondStartReadsTheStore() throws Exception {
        DataStore store = Jimm.getDataStore();
        // State left by startApp: a "demo" account that owns the connection, three stored contacts
        // with Alice selected, and the data store shown rather than the main screen.
        assertEquals("demo", Jimm.getAccount().getLogin());
        assertSame(Jimm.getAccount(), Jimm.getConnection().getOwner());
        assertEquals(3, store.getItemCount());
        assertEquals("Alice", store.getSelectedContact().name);
        assertSame(store, Jimm.getCurrentDisplayable());
        assertFalse(Jimm.isMainScreenActive());
        // The three contacts are also persisted as three records of the "jimm/contacts" record
        // store.
        assertEquals(3, RecordStore.openRecordStore("jimm/contacts", false).getNumRecords());

        // The changes are written through the store and the account before the statics are cleaned
        // and reinitialised, so the next start can only see them if they were persisted.
        store.getSelectedContact().ignoreId = 7;
        store.updateContact(store.getSelectedContact());
        Jimm.getAccount().setPassword("changed");
        Jimm.staticSuperCleaningRoutine();
        Jimm.staticClinitSuperClone();
        try {
            // A second start on a new instance must be stopped by the integrity check with a
            // RuntimeException.
            new Jimm().startApp();
            fail("the integrity check passed");
        } catch (RuntimeException refused) {
        }
        // Before refusing, the start built a new data store from the record store, which still
        // holds ignoreId 7 and the changed password.
        assertNotSame(store, Jimm.getDataStore());
        assertEquals(3, Jimm.getDataStore().getItemCount());
        assertEquals(7, Jimm.getDataStore().getSelectedContact().ignoreId);
        assertEquals("changed", Jimm.getAccount().getPassword());
    }

    @Test
    public void job2ScreensShowPagesAlertsOverPagesFormsAndNothing() throws Exception {
        DataStore store = Jimm.getDataStore();
        Jimm.setScreen(new Alert("", "Server gone", null, null));
        // An Alert passed to setScreen is shown as a ScrollableAlert, Resources.getInt(116) pixels
        // shorter than the data store.
        ScrollableAlert alert = (ScrollableAlert) Jimm.getCurrentDisplayable();
        assertEquals("Server gone", text(alert));
        assertEquals(store.getHeight() - Resources.getInt(116), alert.getHeight());
        // Dispatching the alert's command returns to the data store, which the display shows
        // through the Screens instance.
        Commands.dispatch();
        assertSame(store, Jimm.getCurrentDisplayable());
        assertSame(Screens.getInstance(), shown());

        Form form = new Form("f");
        Jimm.setScreen(form);
        assertSame(form, shown());
        // A Form goes to the display as it is, while null leaves no current displayable.
        Jimm.setScreen(null);
        assertNull(Jimm.getCurrentDisplayable());
        // The host's display keeps a shown screen, so only startApp on Ericsson resumes.
        Jimm.toggleDisplay(false);
        assertNull(Jimm.getCurrentDisplayable());
        // With this platform property and Jimm's statics reinitialised, startApp brings back the
        // data store.
        System.setProperty("microedition.platform", "SonyEricssonK750i");
        Jimm.staticClinitSuperClone();
        Jimm.instance.startApp();
        assertSame(store, Jimm.getCurrentDisplayable());

        Jimm.getAccount().setOption((byte) 0, 40);
        LoadingScreen main = Jimm.getMainScreen();
        // getMainScreen returns the same LoadingScreen on each call.
        assertSame(main, Jimm.getMainScreen());
        Jimm.setProgress(80, null);
        Jimm.refreshMainScreen();
        assertTrue(Jimm.isMainScreenActive());
        // Activating the data store takes the main screen out of the active state.
        store.activate();
        assertFalse(Jimm.isMainScreenActive());
    }

    @Test
    public void job3QuitAsksFirstThenDestroysOnYes() throws Exception {
        Jimm.quit(false);
        // With nothing sent yet, quit asks with Messages.get(18) followed by the program's name.
        assertEquals(Messages.get(18) + " D[i]Chat?", text(Jimm.getCurrentDisplayable()));

        // A listener on the port from Resources.getInt(151); after the send below, quit asks with
        // Messages.get(475) instead.
        ServerSocket server = new ServerSocket(Resources.getInt(151), 1, java.net.InetAddress.getByName("127.0.0.1"));
        Jimm.getConnection().send(new ServerMessage(1, 1, 0, new byte[0], new byte[0]));
        Jimm.quit(false);
        ConfirmBox box = (ConfirmBox) Jimm.getCurrentDisplayable();
        assertEquals(Messages.get(475), text(box));

        // "No" goes back to the data store; "yes" leaves no active protocol and no current
        // displayable.
        box.commandAction(Commands.no, null);
        assertSame(Jimm.getDataStore(), Jimm.getCurrentDisplayable());
        box.commandAction(Commands.yes, null);
        assertEquals(0, ProtocolManager.getActiveCount());
        assertNull(Jimm.getCurrentDisplayable());
        server.close();
    }

    @Test
    public void job4LoadImageReadsItOverHttpOrGivesNull() throws Exception {
        // Port 0 lets the system pick a free port, read back from getAddress below.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/splash.png", new HttpHandler() {
            public void handle(HttpExchange x) throws java.io.IOException {
                byte[] png;
                try {
                    // Serves the splash.png from the test resources, which must be 32 pixels wide
                    // for the check below.
                    png = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(getClass().getResource("/splash.png").toURI()));
                } catch (java.net.URISyntaxException e) {
                    throw new java.io.IOException(e);
                }
                x.sendResponseHeaders(200, png.length);
                OutputStream out = x.getResponseBody();
                out.write(png);
                out.close();
            }
        });
        http.start();
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        Image img = Jimm.instance.loadImage(base + "/splash.png");
        assertEquals(32, img.getWidth());
        // Only "/splash.png" has a handler, so this path gets an error response and loadImage
        // returns null.
        assertNull(Jimm.instance.loadImage(base + "/missing.png"));
        http.stop(0);
    }
}
