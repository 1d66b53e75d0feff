/*
 * Two banners move toward the centre to open the menu and away from it to close. Once they meet, a
 * top banner, a bottom banner and a level number are shown at full alpha. Scroll callbacks from
 * SlidingMenuOpenListener and SlidingMenuCloseListener set state to 0, and onManagedUpdate then
 * counts frames up to state 2. At 2 it posts afterOpen if set; otherwise it closes the panels if
 * opened, and otherwise it posts afterHide. In this way setAfterHide on an open menu first starts
 * the close, and the end of the close animation then leads to posting afterHide.
 */
package game.ui;

import javax.microedition.khronos.opengles.GL10;

import ads.GameSounds;
import ads.GameTextures;
import camera.Camera;
import action.ScrollAnimation;
import sprites.Sprite;
import textures.TextureRegion;
import com.valberia.devilhunter.GameApp;
import game.text.NumberText;
import shapes.CompositeShape;

/**
 * Two banners slide together to open and apart to close. The top banner, bottom banner and level
 * number appear only once the banners meet.
 */
public class SlidingMenu extends CompositeShape {
	/**
	 * These fields are package-private so the two listeners can reposition the children and change
	 * state and opened directly.
	 */
	final Sprite leftBanner, rightBanner, topBanner, bottomBanner;
	final NumberText levelNumber;
	final float panelWidth;
	private final float panelHeight;
	boolean opened = false;
	/**
	 * -1 means idle. 0 starts the countdown that onManagedUpdate advances and acts on at 2.
	 */
	int state = -1;
	/**
	 * Child positions are in unscaled units, because the whole shape is scaled by this factor.
	 */
	private final float scale = GameApp.screenScale;
	private Runnable afterOpen = null;
	private Runnable afterHide = null; 

	@Override
	protected void onManagedDraw(GL10 gl, Camera camera) {
	}

	public SlidingMenu(float x, float y, float width, float height) {
		super(x, y, width, height);
		setScale(scale);
		// Dividing by the scale makes the scaled panel cover the given size: width 800 at scale 2
		// gives panelWidth 400.
		panelWidth = width/scale;
		panelHeight = height/scale;
		// left banner
		TextureRegion image = GameTextures.INSTANCE.getTexture(361);
		// The left banner ends at the centre line and the right one starts there, so at rest they
		// meet in the middle.
		leftBanner = new Sprite(panelWidth/2 - image.getWidth(), 0, image, GameTextures.INSTANCE.getVertexBuffer(image.getWidth(), image.getHeight()));
		leftBanner.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(leftBanner);
		// right banner
		image = GameTextures.INSTANCE.getTexture(362);
		rightBanner = new Sprite(panelWidth/2, 0, image, GameTextures.INSTANCE.getVertexBuffer(image.getWidth(), image.getHeight()));
		rightBanner.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(rightBanner);
		// top panel
		image = GameTextures.INSTANCE.getTexture(363);
		topBanner = new Sprite((panelWidth - image.getWidth())/2, panelHeight/2 - image.getHeight(), image, GameTextures.INSTANCE.getVertexBuffer(image.getWidth(), image.getHeight()));
		topBanner.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		topBanner.setAlpha(0);
		attachChild(topBanner);
		// bottom panel
		image = GameTextures.INSTANCE.getTexture(364);
		// Its x is set when a level opens; only y is fixed here, 2.5 image heights short of the
		// vertical middle.
		bottomBanner = new Sprite(0, panelHeight/2 - image.getHeight()*2.5f, image, GameTextures.INSTANCE.getVertexBuffer(image.getWidth(), image.getHeight()));
		bottomBanner.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		bottomBanner.setAlpha(0);
		attachChild(bottomBanner);
		// level number
		levelNumber = new NumberText(GameSounds.INSTANCE.getFont(3));
		levelNumber.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		levelNumber.setScaleCenter(0, 0);
		levelNumber.setScale(0.76f);
		// The number is placed vertically within the bottom banner's row; its x is set when a
		// level opens.
		levelNumber.setPosition(0, bottomBanner.getY() + (bottomBanner.getHeight() - levelNumber.getHeightScaled())*0.55f);
		levelNumber.setAlpha(0);
		attachChild(levelNumber);
	}

	private void closePanels() {
		topBanner.setAlpha(0);
		bottomBanner.setAlpha(0);
		levelNumber.setAlpha(0);
		// Each banner moves outward by one left-banner width over 0.5 s, back to the start points
		// openLevel uses when animating.
		leftBanner.addAction(new ScrollAnimation(0.5f, leftBanner.getX(), panelWidth/2 - leftBanner.getWidth()*2));
		// Only the right banner's animation carries the close listener; both take 0.5 s, so they
		// finish together.
		rightBanner.addAction(new ScrollAnimation(0.5f, rightBanner.getX(), panelWidth/2 + leftBanner.getWidth(), new SlidingMenuCloseListener(this)));
	}

	public void openLevel(final int level, boolean animate, Runnable afterOpen) {
		this.afterOpen = afterOpen;
		if (animate) {
			// The banners start one banner width out from their meeting points and slide in over
			// 0.5 s.
			leftBanner.setPosition(panelWidth/2 - leftBanner.getWidth()*2, 0);
			leftBanner.addAction(new ScrollAnimation(0.5f, leftBanner.getX(), panelWidth/2 - leftBanner.getWidth()));
			rightBanner.setPosition(panelWidth/2 + leftBanner.getWidth(), 0);
			// Only the right banner's scroll triggers SlidingMenuOpenListener, which shows the
			// rest and starts the countdown.
			rightBanner.addAction(new ScrollAnimation(0.5f, rightBanner.getX(), panelWidth/2, new SlidingMenuOpenListener(this, level)));
		} else {
			leftBanner.setPosition(panelWidth/2 - leftBanner.getWidth(), 0);
			rightBanner.setPosition(panelWidth/2, 0);
			topBanner.setAlpha(1);
			levelNumber.setValue(level);
			// The bottom banner and level number are centred together as one row, with the number
			// right after the banner. SlidingMenuOpenListener must use the same layout.
			float width = (bottomBanner.getWidthScaled() + levelNumber.getWidthScaled());
			bottomBanner.setPosition((panelWidth - width)/2, bottomBanner.getY());
			levelNumber.setPosition(bottomBanner.getX() + bottomBanner.getWidthScaled(), levelNumber.getY());
			bottomBanner.setAlpha(1);
			levelNumber.setAlpha(1);
			// Without animation the countdown starts at once, so afterOpen is posted after the
			// next two updates.
			state = 0;
		}
		// opened becomes true as soon as opening starts, before any animation ends.
		opened = true;
	}

	public void setAfterHide(Runnable afterHide) {
		this.afterHide = afterHide;
		// On an open menu, the countdown leads to closePanels; once the close animation ends, it
		// leads to posting afterHide.
		state = 0;
	}

	// once state is set to 0, the pending step runs two frames later
	@Override
	protected void onManagedUpdate(float delta) {
		if (state != -1) {
			if (state == 2) {
				if (afterOpen != null) {
					// Posted to the UI thread rather than run here, and cleared so it fires only
					// once.
					GameApp.currentGameApp.postToUi(afterOpen);
					afterOpen = null;
				} else if (opened) {
					// closePanels does not touch state; the close listener sets it back to 0 when
					// the right banner stops.
					closePanels();
				} else if (afterHide != null) {
					GameApp.currentGameApp.postToUi(afterHide);
					afterHide = null;
				}
				// Back to idle until something sets state to 0 again.
				state = -1;
			} else {
				state++;
			}
		}
	}
	
	public final boolean isOpened() {
		return opened;
	}
}
