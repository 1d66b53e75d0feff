package game.play;

import game.action.ActionCallback;
import game.entity.ActionEvent;
import game.modifier.ActionTarget;
import game.scene.TextPoolItem;
import game.text.Text;

/**
 * Ends a score effect. It detaches the text before recycling, so a pooled text is never handed out
 * while still attached.
 */
class EffectFinishListener implements ActionCallback<ActionEvent> {

	final PlayField board;
	private final Text effect;
	private final TextPoolItem poolItem;

	EffectFinishListener(PlayField board, Text effect, TextPoolItem poolItem) {
		this.board = board;
		this.effect = effect;
		this.poolItem = poolItem;
	}

	@Override
	public void onComplete(ActionTarget target, ActionEvent event) {
		board.detachChild((effect));
		poolItem.recycle();
	}
}
