/*
 * Abstract base for an option bound to a Screen: subclasses supply activation, event handling,
 * availability and selection, while the base keeps the screen reference and a flag choosing
 * whether the option needs a connected or a disconnected screen.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Base class for an option bound to a Screen. The focusable flag and the connection state to
 * check come from the constructor.
 */
public abstract class BaseOption{
	static {
		CalraRel.classLoaded("cg");
	}

	public static void staticClinitSuperClone(){
		calrarel.CalraRel.classLoaded("cg");
	}
	public static void staticSuperCleaningRoutine(){
	}

	protected Screen screen;
	boolean focusable;
	
	private boolean whenConnected;

	protected BaseOption(boolean focusable, boolean whenConnected) {
		this.focusable = focusable;
		this.whenConnected = whenConnected;
	}

	protected final void setScreen(Screen screen) {
		this.screen = screen;
	}

	public final Screen getScreen() {
		return this.screen;
	}

	public final boolean checkScreen() {
		// Throws NullPointerException while screen is still null, so setScreen must run first;
		// whenConnected decides which of the two screen states counts as a match.
		return (whenConnected) ? screen.isConnected() : screen.isDisconnected();
	}

	protected abstract void activate();

	protected abstract boolean handleEvent(Event e);

	public abstract boolean isAvailable();

	public abstract boolean isSelected();

	public int getScore() {
		// An available option scores 100 and any other scores 0, unless a subclass overrides this.
		return isAvailable() ? 100 : 0;
	}
	public String getLabel() {
		return null;
	}
	public void onKey(int keyCode) {
		if (keyCode == 2) {
			Commands.dispatch();
		}
	}
}
