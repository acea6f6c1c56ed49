/*
 * Starts the Browser MIDlet headlessly and checks its lifecycle. Pausing and restarting keep the
 * same engine. Exit clears the network's active flag, marks it closed with state -1 and cancels
 * the engine's timer. Initialising the MIDlet again builds a new engine and restores the data exit
 * saved.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.TimerTask;

import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

public class BrowserTest {

    @Test
    public void startPauseExitAndStartAgain() throws Exception {
        Headless.main(new String[] {"--appclassloader", "system", "unnamed.Browser"});
        Engine engine = Browser.engine;
        for (int i = 0; i < 100 && Browser.display.getCurrent() == null; i++) {
            Thread.sleep(10); // the host shows the screen on its own thread
        }
        assertEquals("Browser", ((Form) Browser.display.getCurrent()).getTitle());
        assertNull(Engine.savedData);

        // The emulator's access object drives pauseApp and startApp as the host would.
        MIDletAccess access = MIDletBridge.getMIDletAccess(Browser.instance);
        access.pauseApp();
        access.startApp();
        assertSame(engine, Browser.engine);

        Engine.savedData = new byte[] {1, 2, 3};
        Network.active = true;
        Browser.exit();
        assertFalse(Network.active);
        assertTrue(Network.closed);
        assertEquals(-1, Network.state);
        // Timer.schedule throws IllegalStateException on a cancelled timer, so this shows that
        // exit stopped it.
        try {
            engine.timer.schedule(new TimerTask() {
                public void run() {
                }
            }, 1000);
            fail("timer still running");
        } catch (IllegalStateException e) {
        }

        // Cleared so that only the new start can bring back the bytes set before exit.
        Engine.savedData = null;
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        assertNotSame(engine, Browser.engine);
        assertArrayEquals(new byte[] {1, 2, 3}, Engine.savedData);
    }
}
