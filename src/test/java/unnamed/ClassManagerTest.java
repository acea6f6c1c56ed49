/*
 * Checks that ClassManager maps string keys to classes. reinitClass reruns a class's static
 * initialisation, which CalraRel.loaded records by key in order. cleanClass nulls a class's static
 * tables. Keys it does not know do nothing, and a null key throws.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import calrarel.CalraRel;
import calrarel.ClassManager;
import jimm.Jimm;

public class ClassManagerTest {

    private static Object lastKey() {
        // CalraRel.loaded keeps every reported key in order, so the last element is the most
        // recent initialisation.
        return CalraRel.loaded.lastElement();
    }

    @Test
    public void reinitClassRunsTheStaticInitialisationOfTheKeyedClass() {
        String[] keys = {"aa", "do", "dw", "ee", "fw", "KDPlayer", "Code", "fs", "z"};
        for (int i = 0; i < keys.length; i++) {
            ClassManager.reinitClass(keys[i]);
            // Each key must be reported by the class that key selects, one call at a time.
            assertEquals(keys[i], lastKey());
        }
        ClassManager.reinitClass("jimm.Jimm");
        assertEquals("jimm.Jimm", lastKey());
        // Reinitialising jimm.Jimm also recreates its timer.
        assertNotNull(Jimm.getTimer());
    }

    @Test
    public void cleanClassRunsTheCleanUpOfTheKeyedClass() {
        ProfileEditor.fieldValues = new String[43];
        ClassManager.cleanClass("ac");
        assertNull(ProfileEditor.fieldValues);

        assertNotNull(MediaFileInfo.extensions);
        ClassManager.cleanClass("fl");
        assertNull(MediaFileInfo.extensions);
        // Reinitialising after cleaning restores the extension table, with ".mp3" first.
        ClassManager.reinitClass("fl");
        assertEquals(".mp3", MediaFileInfo.extensions[0]);

        // Constructing a decoder fills its static zigzag table, so cleaning has something to
        // clear.
        new JpegDecoder();
        assertNotNull(JpegDecoder.zigzag);
        ClassManager.cleanClass("fs");
        assertNull(JpegDecoder.zigzag);
        assertNull(JpegDecoder.idctScale);

        assertNotNull(Jimm.getTimer());
        ClassManager.cleanClass("jimm.Jimm");
        assertNull(Jimm.getTimer());
        // Cleaning Jimm drops both its timer and its instance.
        assertNull(Jimm.instance);
    }

    @Test
    public void unknownOrEmptyKeysDoNothingAndNullThrows() {
        ClassManager.reinitClass("a");
        // The size is taken only after the "a" call, so the keys that follow must add no entry.
        int size = CalraRel.loaded.size();
        ClassManager.reinitClass("");
        // Keys are exact: "Jimm" without its package, "en$1" and the capital "A" all do nothing.
        ClassManager.reinitClass("Jimm");
        ClassManager.reinitClass("en$1");
        ClassManager.cleanClass("A");
        assertEquals(size, CalraRel.loaded.size());
        try {
            ClassManager.cleanClass(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
