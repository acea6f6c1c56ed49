/*
 * Stand-in for the CalraRel compatibility runtime, which no registry serves: it maps the calls
 * of the suite onto plain MIDP.
 */
package calrarel;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import calrarel.misc.PublicKeys;

public final class CalraRel {
    public static final PrintStream out = System.out;
    /** The keys given to classLoaded, in the order they came. */
    public static final Vector loaded = new Vector();

    public static void classLoaded(String key) {
        loaded.addElement(key);
    }

    public static Image createImage(String name, String key) throws IOException {
        return Image.createImage(name);
    }

    public static void globalKeyPressed(PublicKeys target, int code) {
        target.__keyPressed(code);
    }

    public static void globalKeyRepeated(PublicKeys target, int code) {
        target.__keyRepeated(code);
    }

    public static void globalKeyReleased(PublicKeys target, int code) {
        target.__keyReleased(code);
    }

    /** The runtime takes no command itself: the application handles all of them. */
    public static boolean previewCommandAction(CommandListener listener, Command command, Displayable displayable) {
        return false;
    }
}
