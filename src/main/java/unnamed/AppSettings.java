package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import calrarel.FakeDisplay;
import calrarel.FakeMIDlet;

/**
 * The media player MIDlet: the settings MainCanvas and MediaFileInfo read, the two screens, and
 * the start, which shows the loading screen while a thread looks for media files on every root.
 */
public final class AppSettings extends FakeMIDlet implements Runnable {
    /**
     * Taken from the canvas at start. PlayerScreen fills and pages by them.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static boolean useBuffer = false;
    public static int swapKeys = 0;
    public static boolean parseFilenames = true;
    public static int tagReadMode = 0;
    public static boolean useUriPlayer = false;
    public static int pathMode = 0;

    public MainCanvas canvas;
    /** The MediaFileInfo of each file found, in the order of primaryScreen's lines. */
    public Vector files = new Vector();
    public PlayerScreen primaryScreen;
    public PlayerScreen secondaryScreen;

    static {
        CalraRel.classLoaded("KDPlayer");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("KDPlayer");
    }

    public static void staticSuperCleaningRoutine() {
    }

    protected void startApp() {
        canvas = new MainCanvas(this);
        screenWidth = canvas.getWidth();
        screenHeight = canvas.getHeight();
        canvas.setMessage("Searching");
        FakeDisplay.getDisplay(this).setCurrent(canvas);
        // The search runs off the startApp thread, so the MIDlet finishes starting while files are
        // looked for.
        new Thread(this).start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    /**
     * Advances the dots while a second thread finds and loads the media files, then shows their
     * list (mode 1).
     */
    public void run() {
        // A second thread does the search, so this one can advance the dots every 300 ms until it
        // ends.
        Thread search = new Thread() {
            public void run() {
                findFiles();
            }
        };
        search.start();
        while (search.isAlive()) {
            canvas.advanceDots();
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
            }
        }
        // files is read only once the search thread has ended, so it is complete here. Each line
        // is the base name when there is no title, the title alone when there is no artist, else
        // "title / artist".
        String[] lines = new String[files.size()];
        for (int i = 0; i < lines.length; i++) {
            MediaFileInfo info = (MediaFileInfo) files.elementAt(i);
            if (info.title == null) {
                lines[i] = TextUtil.baseName(info.path);
            } else if (info.artist == null) {
                lines[i] = info.title;
            } else {
                lines[i] = info.title + " / " + info.artist;
            }
        }
        // The lines keep the order of files, so selected indexes files in pressKey.
        primaryScreen = new PlayerScreen(lines, false);
        secondaryScreen = new PlayerScreen(new String[] {"Back", "Exit"}, true);
        // Mode 1 is set only after both screens exist.
        canvas.setMode((byte) 1);
        canvas.repaint();
    }

    private void findFiles() {
        FileSystemBrowser browser = new FileSystemBrowser();
        String[] roots = browser.listRoots();
        // A null root list or file list counts as empty.
        for (int r = 0; roots != null && r < roots.length; r++) {
            String[] paths = browser.findFiles(roots[r], MediaFileInfo.extensions);
            for (int i = 0; paths != null && i < paths.length; i++) {
                MediaFileInfo info = new MediaFileInfo();
                info.load(paths[i], false);
                files.addElement(info);
            }
        }
    }

    /**
     * A list with one line selected: the primary screen lists the files, the secondary screen is
     * the menu. Up and down select; fire shows a file's details, or runs a menu line.
     */
    public final class PlayerScreen {
        public final String[] lines;
        public int selected;
        private final boolean menu;

        PlayerScreen(String[] lines, boolean menu) {
            this.lines = lines;
            this.menu = menu;
        }

        public void draw(Graphics g) {
            g.setColor(0xFFFFFF);
            g.fillRect(0, 0, screenWidth, screenHeight);
            int h = g.getFont().getHeight();
            // The first line shown keeps the selected one on the screen.
            int first = Math.max(0, selected - screenHeight / h + 1);
            g.setColor(0);
            if (lines.length == 0) {
                g.drawString("No media files", 2, 0, Graphics.TOP | Graphics.LEFT);
            }
            for (int i = first; i < lines.length; i++) {
                if (i == selected) {
                    g.setColor(0xF6882E);
                    g.fillRect(0, (i - first) * h, screenWidth, h);
                    g.setColor(0);
                }
                g.drawString(lines[i], 2, (i - first) * h, Graphics.TOP | Graphics.LEFT);
            }
        }

        public void pressKey(int key, int gameAction) {
            if (menu && canvas.mode == 1) {
                // MainCanvas hands the soft keys of the list to the menu: they open it.
                canvas.setMode((byte) 2);
            } else if (lines.length == 0) {
                return;
            } else if (gameAction == Canvas.UP) {
                selected = (selected + lines.length - 1) % lines.length;
            } else if (gameAction == Canvas.DOWN) {
                selected = (selected + 1) % lines.length;
            } else if (!menu && gameAction == Canvas.FIRE) {
                canvas.showOverlay(details((MediaFileInfo) files.elementAt(selected)), "OK");
            } else if (menu && (gameAction == Canvas.FIRE || key == TextUtil.leftSoftKey || key == TextUtil.rightSoftKey)) {
                if (selected == 0) {
                    canvas.setMode((byte) 1);
                } else {
                    notifyDestroyed();
                }
            }
        }

        public void repeatKey(int key, int gameAction) {
            // Only up and down repeat, so a held fire does not reopen the details.
            if (gameAction == Canvas.UP || gameAction == Canvas.DOWN) {
                pressKey(key, gameAction);
            }
        }

        public void releaseKey(int key, int gameAction) {
        }
    }

    /**
     * Title, artist, album and path, one per line, each missing tag left out. Each is put in
     * front, so they are added last to first.
     */
    private static String details(MediaFileInfo info) {
        String text = info.path;
        if (info.album != null) {
            text = info.album + "\n" + text;
        }
        if (info.artist != null) {
            text = info.artist + "\n" + text;
        }
        if (info.title != null) {
            text = info.title + "\n" + text;
        }
        return text;
    }
}
