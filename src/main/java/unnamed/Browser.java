/*
 * A separate MIDlet that builds an Engine only on its first start; the static `started` flag and
 * instance `paused` flag make a resume after `pauseApp` do nothing. `destroyApp` sets `exiting`,
 * shuts the network down and stores `Engine.savedData` under "h1". It cancels the engine timer
 * only while the network is not yet closed.
 */
package unnamed;

import calrarel.FakeDisplay;
import calrarel.FakeMIDlet;
import calrarel.CalraRel;

public class Browser
    extends FakeMIDlet {
    private boolean paused;
    private static boolean started;
    public static boolean exiting;
    public static Browser instance;
    public static Engine engine;
    public static FakeDisplay display;

    static {
        CalraRel.classLoaded("Browser");
    }

    /**
     * Requires `startApp` to have set `instance`.
     */
    public static void exit() {
        instance.destroyApp(false);
        instance.notifyDestroyed();
    }
    public void pauseApp() {
        paused = true;
    }
    
    public void startApp() {
     
     instance = this;
     
       // Refreshed on every start, before the pause and started checks return early.
       display = FakeDisplay.getDisplay(this);
      
        if (paused) {
            paused = false;
            return;
        }
        if (started) {
            return;
        }
        started = true;
        new Engine();
      
    }
    public void destroyApp(boolean flag) {
      
      	exiting = true;
        if (engine != null) {
            if (Network.active) {
                Network.state = -1;
            }
            Network.close(true);
          	Network.store("h1", Engine.savedData);
            if (!Network.closed) 
            	engine.timer.cancel();
        	
      	}
      	
   // Reset so a later `startApp` constructs a new Engine.
   started = false;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("Browser");
    }

    public static void staticSuperCleaningRoutine() {
        started = false;
        exiting = false;
        instance = null;
        engine = null;
        display = null;
    }
    
}
