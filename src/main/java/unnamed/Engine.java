/*
 * Stand-in for the browser engine: a whole browser engine would outgrow all its callers. This
 * one registers itself with Browser, owns the timer, restores the data kept at the last exit
 * and shows a plain screen.
 */
package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class Engine implements CommandListener {
    /** The data Browser.destroyApp keeps in the record store "h1". */
    public static byte[] savedData;
    public Timer timer = new Timer();

    public Engine() {
        // Registers before anything else, so Browser can reach the engine from here on.
        Browser.engine = this;
        savedData = Network.load("h1");
        Form form = new Form("Browser");
        form.append("Browser ready");
        form.addCommand(new Command("Exit", Command.EXIT, 1));
        form.setCommandListener(this);
        Browser.display.setCurrent(form);
    }

    public void commandAction(Command c, Displayable d) {
        // Every command exits; the form has only the one.
        Browser.exit();
    }
}
