package listener;

/**
 * Told how a dialog was answered.
 */
public interface DialogListener {

	void onResult(boolean accepted);
}
