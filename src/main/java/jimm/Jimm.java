/*
 * Runs the application as a MIDlet: the static initializer reads `microedition.platform` and
 * related properties to set the vendor flags and create the shared Timer. `startApp` then builds
 * resources and shows a LoadingScreen, advancing its percent as each subsystem is created. It also
 * loads the account and its data, schedules a periodic task and finally checks application
 * properties, quitting on a mismatch. Static fields hold the single instance, the display, the
 * loading screen and the current displayable, and `setScreen` is the routing point that keeps them
 * consistent. `getDataStore`, `getAccount` and `getConnection` dereference state created in
 * `startApp`, so they need it to have run first. `quit`, `onResult` and `destroyApp` form the
 * shutdown path: a ConfirmBox's answer comes back through `onResult`.
 */
package jimm;

import java.io.InputStream;
import java.util.Timer;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDletStateChangeException;

import calrarel.FakeDisplay;
import calrarel.FakeMIDlet;
import calrarel.CalraRel;

import unnamed.ProtocolManager;
import unnamed.ByteUtil;
import unnamed.Account;
import unnamed.PeriodicTask;
import unnamed.ScrollableAlert;
import unnamed.Resources;
import unnamed.CommandHandler;
import unnamed.FormHelper;
import unnamed.Screen;
import unnamed.Screens;
import unnamed.DataStore;
import unnamed.ConfirmBox;
import unnamed.Maintenance;
import unnamed.HttpLoader;
import unnamed.SplashInit;
import unnamed.Messages;
import unnamed.AppScreen;
import unnamed.Page;
import unnamed.LoadingScreen;
import unnamed.ModuleLoader;
import unnamed.ResultListener;
import unnamed.Codec;
import unnamed.Commands;
import unnamed.Preloader;
import unnamed.ProfileLoader;

/**
* The main MIDlet class of Jimm.
* Starts and shutdowns the program, manages displays, contains methods for
* accessing global objects and device-specific operations.
*
*/
public class Jimm extends FakeMIDlet implements ResultListener {
	
    /**
     * Set by the first `startApp`; once non-null, later `startApp` calls resume the last screen
     * instead of repeating startup.
     */
    public static Jimm instance;
    /**
     * Obtained in `startApp`, or lazily by `getDisplay` if it is still null.
     */
    private static FakeDisplay display;
    private static boolean ericsson;
    private static boolean nokia;
    private static boolean nokiaTimeFormat;
    private static Timer timer;
    /**
     * Cleared by `setScreen` whenever a non-loading Page is shown, and recreated on demand by
     * `getMainScreen`.
     */
    private static LoadingScreen mainScreen;
    private DataStore dataStore;
    private HttpLoader loader;
    /**
     * Only non-null while `loadImage` is reading; reset to null at its end.
     */
    private InputStream imageStream;
    
    /**
    * The name of the platform on which MIDlet runs.
    */
    public static String platform;
    public static String profiles;
    /**
     * Becomes true once startup finishes and is cleared by any failed property check at the end of
     * `startApp`. When true, a repeated `startApp` returns at once except on Ericsson.
     */
    private boolean appValid = false;
    /**
     * The last Page or Displayable passed to `setScreen`; it decides whether an incoming Alert is
     * shown as an overlay on a Page.
     */
    private static Object currentDisplayable;
    
    static {
        CalraRel.classLoaded("jimm.Jimm");
        ericsson = false;
        nokia = false;
        nokiaTimeFormat = false;
        timer = new Timer();
        // May be null on some devices, so every vendor check below first tests for null.
        platform = System.getProperty("microedition.platform");
        profiles = System.getProperty("microedition.profiles");
        if (platform != null) {
            // Matches lower-cased substrings, so a platform string such as "SonyEricssonK750" sets
            // the Ericsson flag.
            ericsson = platform.toLowerCase().indexOf("ericsson") != -1;
            nokia = platform.toLowerCase().indexOf("nokia") != -1;
           
            if (
                platform.toLowerCase().indexOf("j2me") == -1 &&
                platform.toLowerCase().indexOf("sgh") == -1) {
                platform.toLowerCase().indexOf("samsung");
            }
                
            // True only on Nokia, and then only when the time-format property is absent or the
            // battery-level property is present.
            nokiaTimeFormat = nokia
                && (System.getProperty("com.nokia.mid.timeformat") == null
                || System.getProperty("com.nokia.mid.batterylevel") != null);
        }
       try {
            if (Class.forName("javax.microedition.io.file.FileConnection")
                != null
            ) {
                // Class.forName throws ClassNotFoundException when the optional file API is
                // absent; it is caught and ignored so class loading continues.
                Class.forName("javax.microedition.io.file.FileSystemRegistry");
            }
        }
        catch (ClassNotFoundException ignored) {
        }
        if ((platform != null) 
            && (platform.toLowerCase().indexOf("mens") == -1)
            && (platform.toLowerCase().indexOf("sie") == -1)) {
            platform.toLowerCase().indexOf("cx65");
        }
        currentDisplayable = null;
    }
    
    /**
     * Lower-cases `platform` and matches model substrings; `platform` must be non-null here
     * because it is dereferenced without a check. The "p1" test matches any platform string
     * containing "p1", such as "P1i".
     */
    public static boolean isSonyEricssonModel() {
        String s;
        return (s = Jimm.platform.toLowerCase()).indexOf("m600") != -1
            || s.indexOf("p800") != -1
            || s.indexOf("p900") != -1
            || s.indexOf("p910") != -1
            || s.indexOf("w950") != -1
            || s.indexOf("p990") != -1
            || s.indexOf("p1") != -1
            || s.indexOf("w960") != -1;
    }

  /**
   * Asks the current screen's canvas whether pointer events are supported.
   *
   * @return true if the device has a pointing device such as a pen or stylus,
   * and false otherwise
   */
    public static boolean hasPointerEvents() {
        // Delegates to the Screens singleton, which answers for the current canvas.
        return Screens.getInstance().hasPointerEvents();
    }
    
    /**
    * Indicates if program is running on Ericsson
    *
    * @return true if the platform name contains "ericsson", false otherwise
    */
    public static boolean isEricssonPlatform() {
        return ericsson;
    }
    
    /**
    * Indicates if program is running on Nokia
    *
    * @return true if MIDlet runs in one of Nokia series, false otherwise
    */
    public static boolean isNokiaPlatform() {
        return nokia;
    }
    
    /**
    * Indicates if program is running on Nokia supporting new string format
    * of <code>com.nokia.mid.timeformat</code> property
    *
    * @return true if newer style format string is supported
    */
    public static boolean isNokiaNewTimeFormat() {
        return nokiaTimeFormat;
    }
    
  public void startApp() {
  
    // A repeat call after a finished startup does nothing, except on Ericsson, where it falls
    // through so `resumeApp` redisplays the last screen.
    if( appValid && !ericsson )	return;
    // A second call while startup already began, or after it failed, only resumes and never
    // rebuilds state.
    if( instance != null ) { 
    	resumeApp();     
    	return;	}

    // Set the current MIDlet object
    instance = this;
    // Initialize the resources.
    new Resources();
    // Both are built for their side effects before any `Resources.getString` lookup below.
    new Commands();

    // Load the splash image.
    Image splash = null;
    // A resource value holding an address is tried first as a URL through loadImage; otherwise it
    // is treated as a bundled image name, with '/' prepended when it has none.
    if (Resources.getString(34).indexOf("://") > 0) { 
    			splash = loadImage(Resources.getString(34));
    }
    // Used when the URL load fails or the value is not a URL. A name like "splash.png" becomes
    // "/splash.png", while "/splash.png" is kept unchanged.
    if (splash == null) {
     try {
        splash = CalraRel.createImage(
                    (Resources.getString(34).indexOf('/') == 0 ? "" : "/") + Resources.getString(34), "jimm.Jimm"); }
        catch (Exception e) {}
        catch (OutOfMemoryError e) {}			
    	
    }
    // The same image, possibly null, goes to both consumers.
    AppScreen.setImage(splash);
    Commands.setImage(splash);
  	
  	// Storage is initialised unless resource 43 is exactly "/".
  	if (!Resources.getString(43).equals("/")) {
 		DataStore.initStorage();
 	}
    
    // Show the loading screen.
    currentDisplayable = mainScreen = new LoadingScreen(Messages.get(476));
    
    // Shown before the steps below so progress is visible; each `setPercent` after a step marks it
    // done in roughly eighths (13, 25, 38 … 100).
    mainScreen.show();  
    
    // Acquire the Display object.
    display = FakeDisplay.getDisplay(this); 
    
    mainScreen.setPercent(13);
    new Preloader();
    mainScreen.setPercent(25);
    new ModuleLoader();
    mainScreen.setPercent(38);
    
    new Maintenance();
    mainScreen.setPercent(50);
  
    // The account is created from resource 0, registered with ProtocolManager and attached to the
    // DataStore before `AppScreen.prepare` and the loads. From this point `getAccount` and
    // `getConnection` work.
    dataStore = new DataStore();
    Account profile = new Account(Resources.getString(0));
    ProtocolManager.addAccount(profile);
    dataStore.setAccount(profile);
    
    AppScreen.prepare();
    // Restore main data.
    mainScreen.setPercent(63);
    // Settings are loaded before data.
    dataStore.loadSettings();
    dataStore.loadData();
    mainScreen.setPercent(75);
    new SplashInit();
    mainScreen.setPercent(88);
    
    Commands.load(); 
    
    mainScreen.setPercent(100);
    // Schedule the periodic task.
    timer.schedule(new PeriodicTask(4), 30000, 30000);
    // Profile loading gets the loading screen and the DataStore it reports into.
    new ProfileLoader(mainScreen, dataStore).load(Resources.getValue(138));
    // Set true before the checks; any check below that fails clears it again.
    appValid = true;
    
    // Integrity checks; any mismatch disables the application.
    String appName = getAppProperty(
    	  		new String( ByteUtil.splitToBytes("4d 49 44 6c 65 74 2d 4e 61 6d 65", ' ', 16) )  )
    	 .substring(0,8);
  	String value = new String(ByteUtil.splitToBytes("44,5B,69,5D,43,68,61,74", ',', 16));
    if (!appName.equals(value)) { appValid = false; }
    // Also clears the flag when either of two other byte-string values occurs in the lower-cased
    // name at an index above 0; a match at index 0 is not rejected.
    if ( ( appName.toLowerCase().indexOf(
    		 new String( ByteUtil.splitToBytes("74 65 67 6f 73", ' ', 16) ) ) > 0  ) ||  
    		 (  appName.toLowerCase().indexOf(
    		 		new String( ByteUtil.splitToBytes("65 71 6c 69 70 73", ' ', 16) )

    		 )  > 0 )
    	)
    	 { appValid = false; }
    	 
    	 	// Two further application properties must equal their byte-string values exactly.
    	 	if (
    	 		!getAppProperty(
    	 			new String(ByteUtil.splitToBytes("4d 49 44 6c 65 74 2d 49 6e 66 6f 2d 55 52 4c", ' ', 16)) ).equals(
    	 			new String(ByteUtil.splitToBytes("68 74 74 70 3a 2f 2f 77 61 70 2e 64 69 63 68 61 74 2e 72 75", ' ', 16))
    	 				)
    	 		|| !getAppProperty(
    	 			new String(ByteUtil.splitToBytes("43 72 65 61 74 65 64 2d 42 79", ' ', 16)) ).
    	 				equals(new String(ByteUtil.splitToBytes("44 61 72 4b 20 41 6e 67 65 4c", ' ', 16)))
    	 		
    	 	 ){appValid = false;
    	 	 }
    	 	 
    	 	 // Only the first four characters of this property are compared.
    	 	 if (!getAppProperty(	new String( ByteUtil.splitToBytes("4a 69 6d 6d 2d 56 65 72 73 69 6f 6e", ' ', 16) )  )
    	 	 	.substring(0,4).equals( new String( ByteUtil.splitToBytes("30 2e 37 38", ' ', 16) ))
    	 	 )
    	 		appValid = false;
    	 		
  	// On failure an alert is shown for 10 s and this thread sleeps the same 10 s so it stays
  	// visible; then `quit(true)` destroys the app without a confirmation.
  	if (!appValid) {
  	Alert au;
  	au = new Alert("",Messages.get(477),null, null);
    au.setTimeout(10000);
    setScreen(au);
    try { Thread.sleep(10000); }
    catch (Exception e) { }
    quit(true);
  	}

  }
  
  public void pauseApp() {
  }
  
  public void destroyApp(boolean unconditional) throws MIDletStateChangeException {
    // Connections are closed before the manager is released. A Maintenance failure is ignored, so
    // `notifyDestroyed` is always reached.
    ProtocolManager.disconnectAll();
  	ProtocolManager.release();
    try { Maintenance.shutdown();
        } catch (Exception ignored) { }
    // Passing null goes through the Displayable branch of `setScreen`, which also clears
    // `currentDisplayable`.
    setScreen(null);
    notifyDestroyed();
  }

  public static Screen getConnection(){
    // Needs `startApp` to have created the DataStore and attached an account.
    return instance.dataStore.getAccount().getConnection();
  }
  
  public static Object getCurrentDisplayable() {
    return currentDisplayable;
  }

  /**
  * Returns the global display object.
  *
  * @return the global display object
  */
  public static FakeDisplay getDisplay() {
  // Fallback for calls made before `startApp` acquired the display; it uses the current instance.
  if (display == null) display = FakeDisplay.getDisplay(instance);
    return display;
  }
  
  /**
   * Routes by type in three branches: any Page, an Alert while a Page is current, and null or any
   * Displayable. An Alert shown while no Page is current reaches the last branch, because Alert is
   * a Displayable. Other object types change nothing.
   */
  public static synchronized void setScreen(Object nextScreen) {
    if (nextScreen instanceof Page) {
        currentDisplayable = nextScreen;          
        
        Screens.setCurrent((Page) nextScreen);
        // Leaving the loading screen drops it, so `isMainScreenActive` returns false and
        // `getMainScreen` builds a new one.
        if (!(nextScreen instanceof LoadingScreen)) 
        		Jimm.mainScreen = null;
    } 
	        
        else if (nextScreen instanceof Alert 
        		&& currentDisplayable instanceof Page) {
            // The Alert's text is re-shown as a ScrollableAlert over the current page. Defaults
            // are 10 items, a minimum of 4 and no preselected index (-1). For an AppScreen these
            // become its item count if above 10, resource 116 if above 4, and its current index.
            // Example: 25 items and resource 116 = 3 give 25 and 4.
            Alert alert = (Alert) nextScreen;
            Page currentPage = (Page) currentDisplayable;
            int sysMsgViewItemCount = 10;
            int minAppSize = 4;
            int defShown = -1;
            
            if (currentPage instanceof AppScreen) {
                AppScreen appScreen = (AppScreen) currentPage;
                sysMsgViewItemCount = Math.max(10, appScreen.getItemCount());
                minAppSize = Math.max(4, Resources.getInt(116));
                defShown = appScreen.getCurrentIndex();
            }
            
            // Resumes the application screen first if nothing is currently shown.
            toggleDisplay(false); 
            
            // The overlay height is the page height minus the value of resource 116.
            setScreen(new ScrollableAlert(
                    currentPage, 
                    alert.getString(), 
                    currentPage.getHeight() - Resources.getInt(116), 
                    defShown, 
                    minAppSize, 
                    sysMsgViewItemCount));
            
            // The remaining branches are skipped; `currentDisplayable` changes only in the
            // recursive call.
            return;
        }
        
        else if (nextScreen == null || nextScreen instanceof Displayable) {
        
        	currentDisplayable = nextScreen;
            Displayable nextDisplayable = (Displayable) nextScreen;
            
            // After a Form is shown, FormHelper refreshes it.
            getDisplay().setCurrent(nextDisplayable);
            
            if (nextScreen instanceof Form) 
            		FormHelper.update();
        }
}
    
/**
 * Bypasses `setScreen`, so `currentDisplayable` and `mainScreen` keep their values.
 */
public static void showDisplayable(Displayable p) {
      getDisplay().setCurrent(p);
}

	public static Timer getTimer() {
		return timer;
	}
	
  /**
   * Builds a fresh loading screen on demand and sets its progress and handler from account options
   * 0 and 2. `setProgress` runs after the assignment, so its null check passes.
   */
  public static LoadingScreen getMainScreen() {
    if (mainScreen == null) {
      mainScreen = new LoadingScreen();
      setProgress(Commands.getProgress(instance.dataStore.getAccount().getOption((byte) 0)),
        Codec.getHandler(instance.dataStore.getAccount().getOption((byte) 2)));
    }
    return mainScreen;
  }
 
  public static boolean isMainScreenActive() {
    // With no loading screen it reports inactive rather than reading a flag.
    if (mainScreen == null) return false;
    return mainScreen.active;
  } 
    
  /**
   * Silently does nothing when no loading screen exists.
   */
  public static void setProgress(int progress, CommandHandler handler) {
    if (mainScreen == null) return;
    mainScreen.setProgress(progress);
    mainScreen.setHandler(handler);
  }
  
  public static void refreshMainScreen() {
    if (mainScreen == null) return;
    mainScreen.refresh();
  }
  
  public static DataStore getDataStore() {
    return instance.dataStore;
  }
  public static Account getAccount() {
    return instance.dataStore.getAccount();
  }
  /**
  * Resume MIDlet's execution and display the last active screen.
  */
  private static void resumeApp() {
    // Redisplays the loading screen while it is active; otherwise the DataStore activates the
    // normal view.
    if (isMainScreenActive()) getMainScreen().show(); 
    else
      instance.dataStore.activate();
  }
 
  /**
   * Hiding clears the display. Showing resumes only when nothing is current or the current screen
   * is not visible.
   */
  public static void toggleDisplay(boolean hide) {
    if (hide) {
      getDisplay().setCurrent(null);
    } else {      
      Displayable current = getDisplay().getCurrent();
      if (current == null || !current.isShown()) {
        resumeApp();
      }
    }
  }
  
  /**
   * Receives the answer from the ConfirmBox that `quit` opens with action 0 and this instance as
   * listener. Command 0 forces the quit, and any other command returns via `DataStore.activate`.
   * Other actions are ignored.
   */
  public final void onResult(int action, int byCommand, Object data) {
        switch (action) {
            case 0:
                if (byCommand == 0) {
                    quit(true);
                    break;
                } else {
                    instance.dataStore.activate();
                    break;
                }
        }
    }

  /**
   * A non-forced quit with active connections asks for confirmation with message 475. Otherwise a
   * non-forced quit asks with message 18, and a forced quit calls `destroyApp(true)` directly.
   */
  public static void quit(boolean force) {
    if (!force && (ProtocolManager.getActiveCount() > 0)) {
      setScreen(new ConfirmBox(Messages.get(4), Messages.get(475), 3, instance, 0, null));
      return;
    }
    if (!force) setScreen(new ConfirmBox(Messages.get(4), Messages.get(18) + " D[i]Chat?", 3, instance, 0, null));
    else try { 
        instance.destroyApp(true);
        } catch (MIDletStateChangeException ignored) { }
  }
    
    /**
     * Fetches the image over HttpLoader. Any Exception or OutOfMemoryError is swallowed and null
     * is returned, so callers must fall back themselves.
     */
    public final Image loadImage(String imgUrl) {
        Image img = null;
        
        try {
            loader = new HttpLoader();
            loader.open(imgUrl);
            imageStream = loader.getStream();
            img = Image.createImage(imageStream);
            if (imageStream != null) {
                imageStream.close();
            }
        } catch (Exception e) {
            
        }
        catch (OutOfMemoryError e) {
            
        }
        // Runs after the try so the loader is closed on failure too; both fields are then cleared
        // so nothing is retained.
        loader.close();
        imageStream = null;
        loader = null;
        return img;
    }

    /**
     * Repeats the static initializer so state cleared by `staticSuperCleaningRoutine` can be
     * rebuilt.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jimm.Jimm");
        ericsson = false;
        nokia = false;
        nokiaTimeFormat = false;
        timer = new Timer();
        platform = System.getProperty("microedition.platform");
        profiles = System.getProperty("microedition.profiles");
        if (platform != null) {
            ericsson = platform.toLowerCase().indexOf("ericsson") != -1;
            nokia = platform.toLowerCase().indexOf("nokia") != -1;
            if (platform.toLowerCase().indexOf("j2me") == -1 && platform.toLowerCase().indexOf("sgh") == -1) {
                platform.toLowerCase().indexOf("samsung");
            }
            nokiaTimeFormat = nokia
                && (System.getProperty("com.nokia.mid.timeformat") == null
                || System.getProperty("com.nokia.mid.batterylevel") != null);
        }
        try {
            if (Class.forName("javax.microedition.io.file.FileConnection") != null) {
                Class.forName("javax.microedition.io.file.FileSystemRegistry");
            }
        } catch (ClassNotFoundException ignored) {
        }
        if (platform != null && platform.toLowerCase().indexOf("mens") == -1
                && platform.toLowerCase().indexOf("sie") == -1) {
            platform.toLowerCase().indexOf("cx65");
        }
        currentDisplayable = null;
    }

    /**
     * Resets all static state, cancelling the timer, so a later start begins clean.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
        display = null;
        ericsson = false;
        nokia = false;
        nokiaTimeFormat = false;
        // Guarded because a second reset finds the timer already null; `getTimer` returns null
        // until `staticClinitSuperClone` creates a new one.
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        mainScreen = null;
        currentDisplayable = null;
    }
    
}
