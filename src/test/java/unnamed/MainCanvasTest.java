package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import calrarel.CalraRel;

public class MainCanvasTest {
    /** Keys and paints wait for the paint in progress: MainCanvas drops input while painting. */
    private static void press(MainCanvas canvas, int key) {
        canvas.serviceRepaints();
        canvas.keyPressed(key);
        canvas.serviceRepaints();
        canvas.keyReleased(key);
    }

    /** Pixels of the message colour on the canvas as it paints now. */
    private static int messagePixels(MainCanvas canvas) {
        int w = AppSettings.screenWidth;
        int h = AppSettings.screenHeight;
        Image image = Image.createImage(w, h);
        canvas.serviceRepaints();
        canvas.paint(image.getGraphics());
        int[] rgb = new int[w * h];
        image.getRGB(rgb, 0, w, 0, 0, w, h);
        int count = 0;
        for (int i = 0; i < rgb.length; i++) {
            if ((rgb[i] & 0xFFFFFF) == 0xF6882E) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void startListsMediaFilesAndRoutesKeys() throws Exception {
        // Two playable files and one that is not, under the emulator's root c.
        File home = new File(System.getProperty("java.io.tmpdir"), "player" + System.nanoTime());
        File music = new File(home, ".microemulator/filesystem/c/Music");
        music.mkdirs();
        new File(music, "Band - Song.mp3").createNewFile();
        new File(music, "tune.mid").createNewFile();
        new File(music, "notes.txt").createNewFile();
        System.setProperty("user.home", home.getPath());
        // The file-system implementation is named so the player can list /c.
        Headless.main(new String[] {"--appclassloader", "system", "--impl", "org.microemu.cldc.file.FileSystem", "unnamed.AppSettings"});
        AppSettings player = (AppSettings) MIDletBridge.getCurrentMIDlet();
        MainCanvas canvas = player.canvas;
        assertTrue(CalraRel.loaded.contains("KDPlayer"));
        assertEquals(0, canvas.mode);
        // Mode 1 is the list; waits up to 10 s (500 x 20 ms) for the search to end and the canvas
        // to show.
        for (int i = 0; i < 500 && (canvas.mode != 1 || !canvas.isShown()); i++) {
            Thread.sleep(20);
        }
        assertEquals(1, canvas.mode);
        String[] lines = player.primaryScreen.lines.clone();
        Arrays.sort(lines);
        // "Artist - Title" names show as "Title / Artist", other names as the bare name, and
        // notes.txt is skipped.
        assertEquals(Arrays.asList("Song / Band", "tune"), Arrays.asList(lines));

        // -2 moves the selection on and wraps, 0 to 1 to 0 with two lines.
        press(canvas, -2);
        assertEquals(1, player.primaryScreen.selected);
        // fire opens the overlay, which takes the next key
        press(canvas, -5);
        press(canvas, -2);
        assertEquals(1, player.primaryScreen.selected);
        press(canvas, -2);
        assertEquals(0, player.primaryScreen.selected);

        // a soft key opens the menu (mode 2), whose keys then go to it; "Back" closes it
        press(canvas, TextUtil.rightSoftKey);
        assertEquals(2, canvas.mode);
        press(canvas, -2);
        assertEquals(1, player.secondaryScreen.selected);
        press(canvas, -1);
        press(canvas, -5);
        assertEquals(1, canvas.mode);
        assertEquals(0, player.primaryScreen.selected);

        // with swapKeys set the soft keys stay with the list
        AppSettings.swapKeys = 1;
        press(canvas, TextUtil.leftSoftKey);
        assertEquals(1, canvas.mode);
        AppSettings.swapKeys = 0;

        // with the off-screen buffer on, a paint that comes while another one draws leaves the buffer to it
        AppSettings.useBuffer = true;
        final Image image = Image.createImage(AppSettings.screenWidth, AppSettings.screenHeight);
        final Throwable[] failure = new Throwable[1];
        Thread other = new Thread() {
            public void run() {
                try {
                    for (int i = 0; i < 500; i++) {
                        canvas.paint(image.getGraphics());
                    }
                } catch (Throwable t) {
                    failure[0] = t;
                }
            }
        };
        other.start();
        for (int i = 0; i < 500 && failure[0] == null; i++) {
            // Both threads paint at once; any exception from the shared buffer is kept and fails
            // the test.
            canvas.paint(Image.createImage(AppSettings.screenWidth, AppSettings.screenHeight).getGraphics());
        }
        other.join();
        assertNull(failure[0]);
        AppSettings.useBuffer = false;

        // the loading screen's resources are not released under a paint of it
        Thread modes = new Thread() {
            public void run() {
                for (int i = 0; i < 1000; i++) {
                    canvas.setMode((byte) 0);
                    canvas.setMessage("Searching");
                    canvas.setMode((byte) 1);
                }
            }
        };
        // Switching modes under a paint must not throw, or the paint loop ends the test.
        modes.start();
        while (modes.isAlive()) {
            canvas.paint(image.getGraphics());
        }

        // the loading screen: the message, and dots that grow it
        canvas.setMode((byte) 0);
        canvas.setMessage("Searching");
        int before = messagePixels(canvas);
        assertTrue(before > 0);
        // Each dot adds pixels in the message colour.
        canvas.advanceDots();
        assertTrue(messagePixels(canvas) > before);
    }
}
