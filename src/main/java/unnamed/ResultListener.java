package unnamed;

/**
 * Told which command answered a ConfirmBox.
 */
public interface ResultListener {
	void onResult(int action, int command, Object data);
}
