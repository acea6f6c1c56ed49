package unnamed;

import java.util.TimerTask;

import jimm.Jimm;

/**
 * Run by the program's timer: every given number of runs it refreshes the main screen.
 */
public final class PeriodicTask extends TimerTask {
	private final int every;
	private int runs;

	public PeriodicTask(int every) {
		this.every = every;
	}

	public void run() {
		// With every 3, runs 3, 6 and 9 refresh; an every of 0 throws ArithmeticException.
		if (++runs % every == 0)
			Jimm.refreshMainScreen();
	}
}
