package game.play;

import sprites.AnimatedSprite;
import sprites.AnimationListener;

/**
 * Detaches the one shared chain-splash sprite when its single-play animation ends.
 */
class CannonResetListener implements AnimationListener {

	final PlayField board;

	CannonResetListener(PlayField board) {
		this.board = board;
	}

	@Override
	public void onAnimationEnd(AnimatedSprite animatedSprite) {
		board.detachChild(board.chainSplash);
	}
}
