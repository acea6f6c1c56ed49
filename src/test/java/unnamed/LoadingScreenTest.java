/*
 * Starts Jimm headlessly, then paints a LoadingScreen at several percentages and counts the black
 * pixels in one row of its bar. The count must be four pixels short of the screen width at 100%,
 * must grow at each step, and at 50% must be half the full count.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class LoadingScreenTest {

    @BeforeClass
    public static void start() {
        org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "jimm.Jimm"});
    }

    /** The dark pixels across the middle of the bar. */
    private static int bar(LoadingScreen screen, int percent) {
        int w = Screens.getWidth(), h = screen.getHeight();
        Image image = Image.createImage(w, h);
        screen.setProgress(percent);
        screen.paint(image.getGraphics());
        int[] row = new int[w];
        // Samples the single row six pixels above the bottom, across the middle of the bar.
        image.getRGB(row, 0, w, 0, h - 6, w, 1);
        int dark = 0;
        for (int i = 0; i < w; i++)
            if ((row[i] & 0xFFFFFF) == 0)
                dark++;
        return dark;
    }

    @Test
    public void eachStartStepFillsItsShareOfTheBar() {
        LoadingScreen screen = new LoadingScreen("Loading");
        int full = bar(screen, 100);
        assertEquals(Screens.getWidth() - 4, full);
        int last = bar(screen, 0);
        // The eighths of 100, rounded, each of which must fill more than the one before.
        int[] steps = {13, 25, 38, 50, 63, 75, 88};
        for (int i = 0; i < steps.length; i++) {
            int filled = bar(screen, steps[i]);
            assertTrue(filled > last);
            last = filled;
        }
        // 50% must fill half the full bar, within one pixel.
        assertEquals(full / 2, bar(screen, 50), 1);
    }
}
