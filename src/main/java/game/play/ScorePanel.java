/*
 * Lays out two pairs along the right edge: the title sprite with the timer number at the top, and
 * the level sprite with the level number at the bottom. The timer is a ScoreLabel that calls
 * layoutTitle whenever its shown value changes, so the pair stays right-aligned as its digit count
 * changes. Only setLevel lays out the footer.
 */
package game.play;

import ads.GameSounds;
import ads.GameTextures;
import camera.Camera;
import shapes.CompositeShape;
import sprites.Sprite;
import game.text.NumberText;

import javax.microedition.khronos.opengles.GL10;

/**
 * Shows a title timer that counts down from 100 once per second, plus the level number in the
 * footer.
 */
public class ScorePanel extends CompositeShape {

	private final Sprite titleSprite = new Sprite(0, 0, GameTextures
			.INSTANCE.getTexture(261));

	private final NumberText timerText;

	private final Sprite levelSprite;

	private final NumberText levelText;

	private float elapsed;

	public ScorePanel(float width, float height) {
		super(0, 0);
		this.width = width;
		this.height = height;

		attachChild(titleSprite);

		timerText = new ScoreLabel(this, GameSounds.INSTANCE
				.getJewelsFont());
		timerText.setOffset(0, 0);
		timerText.setScale(0.7f);
		attachChild(timerText);

		levelSprite = new Sprite(0, 0, GameTextures.INSTANCE.getTexture(
				294));
		attachChild(levelSprite);

		levelText = new NumberText(GameSounds.INSTANCE.getDarkFont());
		levelText.setOffset(0, 0);
		levelText.setScale(0.6f);
		attachChild(levelText);

		layoutTitle();
	}

	final void layoutTitle() {
		// Example: width 800, a title 100 wide and a timer 60 wide (scaled) give hw 160, title x
		// 632 and timer x 732, so the pair ends 8 units (5% of hw) from the edge; the timer is
		// bottom-aligned with the title.
		float hw = (titleSprite.getWidth()) + timerText.getWidthScaled();
		titleSprite.setPosition(width - (hw * 1.05f),
				titleSprite.getHeight() * 0.7f);
		timerText.setPosition(titleSprite.getX() + titleSprite.getWidth(),
				titleSprite.getY() + titleSprite.getHeight()
						- timerText.getHeightScaled());
	}

	private final void layoutFooter() {
		float hw = (levelSprite.getWidthScaled()) + levelText.getWidthScaled();
		// The footer keeps a 10% margin: the level sprite ends 0.1 of its own height above the
		// bottom.
		levelSprite.setPosition(width - (hw * 1.1f), height
				- (levelSprite.getHeightScaled()) * 1.1f);
		levelText.setPosition(levelSprite.getX()
				+ levelSprite.getWidthScaled(), levelSprite.getY()
				+ levelSprite.getHeightScaled() - levelText.getHeightScaled());
	}

	public final void setTimer(int value) {
		timerText.setDisplayValue(value);
	}

	public final int getTimer() {
		return timerText.getValue();
	}

	public final void setLevel(int value) {
		levelText.setValue(value);
		layoutFooter();
	}

	// Counts the timer down by one each second
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		elapsed += pSecondsElapsed;
		// Elapsed resets to zero rather than dropping one second, so any overshoot is lost and
		// each update takes at most one step; the value stops at zero.
		if (elapsed >= 1f) {
			elapsed = 0.0f;
			int value = timerText.getValue();
			if (value > 0)
				timerText.setValue(value - 1);
		}
	}

	/**
	 * Zeroing elapsed gives the first tick a full second.
	 */
	public final void reset() {
		timerText.setValue(100);
		elapsed = 0f;
	}

	@Override
	protected void onManagedDraw(GL10 pGL, Camera camera) {
		
	}
}
