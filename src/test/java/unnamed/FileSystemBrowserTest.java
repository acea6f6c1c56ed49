/*
 * Builds a temporary MicroEmulator file system with root "c" and checks FileSystemBrowser on it.
 * It lists roots, folders and media files, searches below folders, and reports whether folders and
 * files exist. It also opens a file URL to create, write, read and delete a file.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;

import javax.microedition.io.Connector;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.cldc.file.FileSystem;

public class FileSystemBrowserTest {
    /**
     * Taken once, when this class initialises, so later changes to MediaFileInfo.extensions do not
     * reach it.
     */
    private static final String[] TYPES = MediaFileInfo.extensions;

    @BeforeClass
    public static void makeFiles() throws Exception {
        // The nanoTime suffix gives each run its own home folder.
        File home = new File(System.getProperty("java.io.tmpdir"), "fsb" + System.nanoTime());
        // The emulator serves the root "c" from this folder under user.home, so user.home is set
        // before the file system is registered below.
        File root = new File(home, ".microemulator/filesystem/c");
        new File(root, "Sub").mkdirs();
        new File(root, "empty").mkdirs();
        String[] names = {"b.MP3", "A.mp3", "notes.txt", "Sub/x.wav"};
        for (int i = 0; i < names.length; i++) {
            new File(root, names[i]).createNewFile();
        }
        System.setProperty("user.home", home.getPath());
        new FileSystem().registerImplementation(new HashMap());
    }

    @Test
    public void browsesFoldersAndHandlesAFile() throws Exception {
        FileSystemBrowser fsb = new FileSystemBrowser();
        assertArrayEquals(new String[] {"/c/"}, fsb.listRoots());
        // Folders come first, then the matching files in case-insensitive order; notes.txt is
        // dropped, and "b.MP3" matches despite its upper-case extension.
        assertArrayEquals(new String[] {"empty/", "Sub/", "A.mp3", "b.MP3"}, fsb.listFiles("/c/", true, TYPES, false, true));
        // These flags give the matching files only, as full paths.
        assertArrayEquals(new String[] {"/c/A.mp3", "/c/b.MP3"}, fsb.listFiles("/c/", false, TYPES, true, true));
        // An empty folder and a missing one both give null, so dirExists is what tells them apart.
        assertNull(fsb.listFiles("/c/empty/", true, TYPES, false, true));
        assertTrue(fsb.dirExists);
        assertNull(fsb.listFiles("/c/none", true, TYPES, false, true));
        assertFalse(fsb.dirExists);
        // The search goes down into Sub, in an order that is not fixed, hence the sort.
        String[] found = fsb.findFiles("/c/", TYPES);
        Arrays.sort(found);
        assertArrayEquals(new String[] {"/c/A.mp3", "/c/Sub/x.wav", "/c/b.MP3"}, found);
        // checkExists answers with the strings "true" and "false", not a boolean.
        assertEquals("true", fsb.checkExists("/c/A.mp3"));
        assertEquals("false", fsb.checkExists("/c/gone.mp3"));

        // A file that does not exist yet must be opened READ_WRITE so that create can make it.
        fsb.open("file:///c/new.bin", Connector.READ_WRITE);
        assertFalse(fsb.exists());
        fsb.create();
        assertTrue(fsb.exists());
        OutputStream out = fsb.openOutputStream();
        out.write("abc".getBytes());
        out.close();
        // fileSize counts the three bytes written once the stream is closed.
        assertEquals(3, fsb.fileSize());
        InputStream in = fsb.openInputStream();
        assertEquals('a', in.read());
        in.close();
        fsb.delete();
        assertFalse(fsb.exists());
        fsb.close();
    }

    @Test
    public void listingRules() throws Exception {
        FileSystemBrowser fsb = new FileSystemBrowser();
        // a one-character path lists the roots; without file types only folders are kept
        assertArrayEquals(new String[] {"c/"}, fsb.listFiles("/", true, null, false, false));
        assertArrayEquals(new String[] {"empty/", "Sub/"}, fsb.listFiles("/c/", true, null, false, true));
        // a failed open comes out as it was thrown, unwrapped
        try {
            fsb.open("file://nopath", Connector.READ);
            fail();
        } catch (Exception e) {
            assertEquals(IOException.class, e.getClass());
        }
    }
}
