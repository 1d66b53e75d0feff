/*
 * Leads a floating "+25" label's action sequence: it detaches the label from the play field, then
 * recycles its pool item so the pool can hand it out again.
 */
package game.play;

import action.ActionCallback;
import event.ActionEvent;
import target.ActionTarget;
import game.scene.TextPoolItem;
import text.TextLabel;

class EffectFinishListener implements ActionCallback<ActionEvent> {

	final PlayField board;
	private final TextLabel effect;
	private final TextPoolItem poolItem;

	EffectFinishListener(PlayField board, TextLabel effect, TextPoolItem poolItem) {
		this.board = board;
		this.effect = effect;
		this.poolItem = poolItem;
	}

	@Override
	public void onActionFinished(ActionTarget target, ActionEvent event) {
		board.detachChild(effect);
		poolItem.recycle();
	}
}
