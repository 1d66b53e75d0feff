package popup;

import listener.DialogListener;
import scene.BattleScene;

/**
 * The rate dialog over the result overlay; its listener hears whether the player chose to rate.
 */
public class Dialog extends TipPanel {

	private final DialogListener listener;

	public Dialog(final BattleScene scene, final DialogListener listener) {
		super(scene, 10 + 329, 10 + 330, 10 + 331);
		this.listener = listener;
	}

	@Override
	protected void onAnswer(final boolean accepted) {
		listener.onResult(accepted);
		dismiss();
	}
}
