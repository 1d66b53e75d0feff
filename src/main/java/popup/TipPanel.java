package popup;

import java.util.ArrayList;

import ads.GameTextures;
import app.scene.LevelMapScene;
import app.scene.OpenMarketPageTask;
import event.ActionEvent;
import game.ui.AnimatedButton;
import layer.Layer;
import scene.BattleScene;
import sprites.Sprite;

/**
 * A panel over the result overlay: the game suggestion, whose first button opens the market.
 * open shows it and marks it opened; close brings it in over the overlay, whose buttons the
 * caller has taken off; dismiss takes it away and gives the overlay its buttons back.
 */
public class TipPanel {

	private final BattleScene scene;
	private final ActionEvent panel = new ActionEvent();
	private final ArrayList<AnimatedButton> buttons = new ArrayList<AnimatedButton>();
	private boolean open = false;

	public TipPanel(final BattleScene scene) {
		this(scene, 10 + 326, 10 + 327, 10 + 328);
	}

	protected TipPanel(final BattleScene scene, final int background, final int accept, final int decline) {
		this.scene = scene;
		final Sprite board = new Sprite(0, 0, GameTextures.INSTANCE.getTexture(background));
		board.setPosition((scene.getWidth() - board.getWidth()) / 2, (scene.getHeight() - board.getHeight()) / 2);
		panel.attachChild(board);
		addButton(accept, board, 0.25f, new Runnable() {
			@Override
			public void run() {
				onAnswer(true);
			}
		});
		addButton(decline, board, 0.75f, new Runnable() {
			@Override
			public void run() {
				onAnswer(false);
			}
		});
	}

	private void addButton(final int texture, final Sprite board, final float at, final Runnable onClick) {
		final AnimatedButton button = new AnimatedButton(0, 0, GameTextures.INSTANCE.getTexture(texture), 1, false, onClick);
		button.setPosition(board.getX() + board.getWidth() * at - button.getWidth() / 2,
				board.getY() + board.getHeight() - button.getHeight() * 1.5f);
		panel.attachChild(button);
		buttons.add(button);
	}

	/** The answer of the panel's buttons; the panel goes away after it. */
	protected void onAnswer(final boolean accepted) {
		if (accepted)
			new OpenMarketPageTask(LevelMapScene.instance).run();
		dismiss();
	}

	private void show() {
		final Layer node = scene.getSceneNode();
		if (panel.getParent() == null)
			node.attachChild(panel);
		for (int i = 0; i < buttons.size(); i++)
			if (!node.getTouchAreas().contains(buttons.get(i)))
				node.getTouchAreas().add(buttons.get(i));
		panel.setVisible(true);
	}

	public void open() {
		open = true;
		show();
	}

	public void close() {
		show();
	}

	public boolean isOpen() {
		return open;
	}

	public boolean isVisible() {
		return panel.getParent() != null && panel.isVisible();
	}

	public void dismiss() {
		final Layer node = scene.getSceneNode();
		node.detachChild(panel);
		node.getTouchAreas().removeAll(buttons);
		open = false;
		scene.refresh();
	}
}
