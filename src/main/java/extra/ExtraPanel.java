/*
 * Builds a more-games panel as its own layer and hangs it under the deepest child scene of the
 * screen that opens it, so it covers whatever is already shown. init must run before open, because
 * open attaches the layer made there. close and the back key detach it again, and the open flag,
 * not the engine's scene, answers isOpen and isActive.
 */
package extra;

import android.content.Context;
import android.view.KeyEvent;

import com.valberia.devilhunter.GameApp;

import ads.GameTextures;
import control.GameController;
import game.ui.AnimatedButton;
import layer.Layer;
import sprites.AnimatedSprite;
import sprites.Sprite;

/**
 * The more-games panel, shown over whichever screen opens it and closed by its button or back.
 */
public class ExtraPanel extends GameController {

	private Layer panel = null;
	private Layer under = null;
	private boolean open = false;

	/**
	 * The parent argument is not stored, and the engine comes from the running GameApp rather than
	 * from a parameter.
	 */
	public ExtraPanel(final GameController parent, final Context context, final GameController controller) {
		super(controller, context, GameApp.currentGameApp.getEngine());
	}

	@Override
	public void init() {
		panel = new Layer(1);
		final Sprite board = new Sprite(0, 0, GameTextures.INSTANCE.getTexture(10 + 313));
		// Centred on the camera: a 480-wide screen and a 400-wide board give x = (480 − 400) / 2 =
		// 40.
		board.setPosition((screen.getWidth() - board.getWidth()) / 2, (screen.getHeight() - board.getHeight()) / 2);
		panel.attachChild(board);
		final Sprite title = new Sprite(0, 0, GameTextures.INSTANCE.getTexture(10 + 314));
		title.setPosition((screen.getWidth() - title.getWidth()) / 2, board.getY() + title.getHeight() / 2);
		panel.attachChild(title);
		final AnimatedSprite status = new AnimatedSprite(0, 0, GameTextures.INSTANCE.getTextureRegion(10 + 315));
		status.setPosition((screen.getWidth() - status.getWidth()) / 2, (screen.getHeight() - status.getHeight()) / 2);
		panel.attachChild(status);
		final AnimatedButton close = new AnimatedButton(0, 0, GameTextures.INSTANCE.getTexture(10 + 349), 2, false, new Runnable() {
			@Override
			public void run() {
				close();
			}
		});
		// The right edge of the close button lines up with the board's right edge, and its top
		// with the board's top.
		close.setPosition(board.getX() + board.getWidth() - close.getWidth(), board.getY());
		panel.attachChild(close);
		panel.getTouchAreas().add(close);
	}

	@Override
	public Layer getLayer() {
		return panel;
	}

	@Override
	public void open(final GameController from) {
		// Walking down to the last child scene stacks the panel on top of any overlay already open
		// instead of replacing it.
		under = from.getCurrentLayer();
		while (under.getChildScene() != null)
			under = under.getChildScene();
		under.setChildScene(panel, false, true, true);
		open = true;
	}

	public void close() {
		if (!open)
			return;
		// The remembered layer is the one the panel hangs from, so clearing its child removes only
		// the panel.
		under.clearChildScene();
		open = false;
	}

	@Override
	public boolean isOpen() {
		return open;
	}

	@Override
	public boolean isActive() {
		return open;
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Back is taken only while the panel is open; returning false lets other handlers see the
		// key.
		if (!open || keyCode != KeyEvent.KEYCODE_BACK)
			return false;
		close();
		return true;
	}

	@Override
	public void release() {
		panel = null;
	}
}
