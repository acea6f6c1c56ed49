package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.HashMap;

import javax.microedition.media.Player;
import javax.microedition.media.control.MetaDataControl;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.cldc.file.FileSystem;

public class MediaFileInfoTest {
    private static File root;

    @BeforeClass
    public static void makeRoot() {
        File home = new File(System.getProperty("java.io.tmpdir"), "mfi" + System.nanoTime());
        root = new File(home, ".microemulator/filesystem/c");
        root.mkdirs();
        System.setProperty("user.home", home.getPath());
        new FileSystem().registerImplementation(new HashMap());
    }

    @After
    public void defaults() {
        AppSettings.tagReadMode = 0;
        AppSettings.parseFilenames = true;
    }

    /** A RIFF chunk: id, little-endian size, the parts, a pad byte to an even length. */
    private static byte[] chunk(String id, byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int size = 0;
        for (byte[] part : parts) {
            size += part.length;
        }
        out.write(id.getBytes(), 0, 4);
        for (int i = 0; i < 4; i++) {
            out.write(size >> (8 * i));
        }
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        out.write(new byte[1], 0, size & 1);
        return out.toByteArray();
    }

    /** A WAV of 0.1 s of 8 kHz 16-bit mono silence, its INFO list after the samples. */
    private static byte[] wav() {
        return chunk("RIFF", "WAVE".getBytes(),
                chunk("fmt ", new byte[] {1, 0, 1, 0, 0x40, 0x1F, 0, 0, (byte) 0x80, 0x3E, 0, 0, 2, 0, 16, 0}),
                chunk("data", new byte[1600]),
                chunk("LIST", "INFO".getBytes(), chunk("INAM", "Tag Title\0".getBytes()),
                        chunk("IART", "Tag Artist\0".getBytes()), chunk("IPRD", "Tag Album\0".getBytes())));
    }

    @Test
    public void typesAndNameParsing() {
        assertEquals("audio/mpeg", MediaFileInfo.getMimeType("/c/A.MP3"));
        assertNull(MediaFileInfo.getMimeType("c.ogg"));
        assertNull(MediaFileInfo.getMimeType(null));
        assertEquals(1, MediaFileInfo.getMediaType("/c/x.AMR"));
        assertEquals(0, MediaFileInfo.getMediaType("/c/x.wav"));
        assertEquals(2, MediaFileInfo.getMediaType(null));
        MediaFileInfo info = new MediaFileInfo();
        info.load("/c/My_Band_-_Our_Song.mp3", false);
        assertEquals("My Band", info.artist);
        assertEquals("Our Song", info.title);
        info.load("/c/A - B/Band - Song.mp3", false);
        assertEquals("Band", info.artist);
        assertEquals("Song", info.title);
    }

    @Test
    public void nameParsingRules() {
        MediaFileInfo info = new MediaFileInfo();
        // "_-_" is looked for first, wherever " - " stands
        info.load("/c/A - B_-_C.mp3", false);
        assertEquals("A - B", info.artist);
        assertEquals("C", info.title);
        info.load("/c/Song.mp3", false);
        assertNull(info.title);
        assertNull(info.artist);
        AppSettings.parseFilenames = false;
        info.load("/c/Band - Song.mp3", false);
        assertNull(info.artist);
    }

    @Test
    public void readTagsOfAPlayableWavAndFailOnAnUnplayableFile() throws Exception {
        AppSettings.tagReadMode = 2;
        Files.write(new File(root, "Name Artist - Name Title.wav").toPath(), wav());
        new File(root, "Name Artist - Name Title.ogg").createNewFile();
        MediaFileInfo info = new MediaFileInfo();
        info.load("/c/Name Artist - Name Title.wav", false);
        assertFalse("the host made no WAV player: it needs an audio output line", info.failed);
        assertEquals("Tag Title", info.title);
        assertEquals("Tag Artist", info.artist);
        assertEquals("Tag Album", info.album);
        // MicroEmulator's player never reports PREFETCHED, so readPlayerInfo takes nothing from it
        assertEquals(0, info.durationSeconds);
        assertNull(info.contentType);

        info.load("/c/Name Artist - Name Title.ogg", false);
        assertTrue(info.failed);
        assertNull(info.title);
        assertNull(info.artist);
        assertNull(info.album);
    }

    @Test
    public void prefetchedPlayerGivesDurationTypeAndMetadata() {
        AppSettings.tagReadMode = 1;
        final MetaDataControl meta = (MetaDataControl) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {MetaDataControl.class}, (proxy, method, args) -> "author".equals(args[0]) ? " Some\u0007Band " : " ");
        Player player = (Player) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {Player.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getState": return Player.PREFETCHED;
                case "getDuration": return 240000000L;
                case "getContentType": return "audio/x-wav";
                case "getControl": return meta;
            }
            return null;
        });
        MediaFileInfo info = new MediaFileInfo();
        info.readPlayerInfo(player, true, "/c/Live - Take.wav");
        assertEquals(240, info.durationSeconds);
        assertEquals("audio/x-wav", info.contentType);
        assertEquals("SomeBand", info.artist);
        // with an artist from the tags the whole name becomes the title; a blank album is dropped
        assertEquals("Live - Take", info.title);
        assertNull(info.album);
    }

    @Test
    public void fileTagReaderReadsWmaTags() throws Exception {
        Files.write(new File(root, "a b.wma").toPath(), WmaMetadataReaderTest.header());
        FileTagReader tags = new FileTagReader();
        assertTrue(tags.readTags("/c/a b.wma", true, false, false));
        assertEquals("The Title", tags.title);
        assertEquals("The Author", tags.artist);
        assertEquals("The Album", tags.album);
        assertEquals("a b.wma", tags.fileName);
    }
}
