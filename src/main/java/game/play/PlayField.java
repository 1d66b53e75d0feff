/*
 * Runs one level: startLevel builds a fresh Box2D world with walls, loads the PhysicsLayer and
 * attaches it to that world. Each update steps physics, updates every entry list in a fixed order,
 * flushes queued removals and marks the level won once the layer is idle; drawing walks the same
 * lists over the background. Touches are shifted into board coordinates, hit-tested to schedule
 * removals, or used to drag a wide board sideways. startLevel must run before any update, draw or
 * touch, since they use level unchecked.
 */
package game.play;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import game.action.BezierAction;
import action.DelayedAction;
import game.action.MoveToAction;
import game.action.ParallelAction;
import game.action.RepeatAction;
import action.ScrollAnimation;
import action.Sequence;
import game.action.TimedAction;
import ads.GameSounds;
import ads.GameTextures;
import camera.Camera;
import app.level.CollisionHandler;
import event.ActionEvent;
import actors.ActionSprite;
import game.level.LevelLoader;
import app.level2.LevelObject;
import app.level2.PhysicsLayer;
import game.physics.ChainBlocks;
import game.pool.BasePool;
import shapes.CompositeShape;
import game.scene.TextPoolItem;
import shapes.RectangleShape;
import sprites.AnimatedSprite;
import sprites.BaseSprite;
import sprites.Sprite;
import text.BitmapFont;
import text.TextLabel;
import textures.TextureRegion;
import game.texture.TiledTextureRegion;
import input.TouchEvent;
import util.MathUtils;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

public class PlayField extends CompositeShape {

	public static PlayField instance = null;
	
	/**
	 * Package-visible so the removal tasks can queue on it through board.level.
	 */
	PhysicsLayer level;
	private LevelLoader levelLoader = new LevelLoader();

	// 1 while playing, 2 when lost, 3 when won
	private int state = 0;
	/**
	 * The prompt appears on levels 1 and 4 and the banner on level 2; a kinematic press detaches
	 * the prompt and a chain hit detaches the banner.
	 */
	private Sprite backgroundSprite = null, promptSprite = null, bannerSprite = null;
	
	/**
	 * Width of the level in board units, never less than the field width.
	 */
	private float boardWidth;
	private PhysicsWorld physicsWorld = null;
	private final BasePool effectPool;
	/**
	 * One sprite shared by every chain splash; playChainSplash reattaches it and
	 * CannonResetListener detaches it when its animation ends.
	 */
	AnimatedSprite chainSplash = null;

	// narrow screens scroll the board by dragging
	private boolean narrowScreen = false;

	/**
	 * dragStartX is the touch x in field units at press and dragStartBoardX is the offsetX at that
	 * moment; moves are measured against both.
	 */
	private boolean dragging = false;
	private float dragStartX = 0;
	private float dragStartBoardX = 0;

	final BitmapFont font;

	public PlayField(float width, float height) {
		super(0, 0, width, height);
		instance = this;

		// Fields narrower than 800 logical units get drag scrolling.
		if (width < 800) {
			narrowScreen = true;
		}

		font = GameSounds.INSTANCE.getDarkFont();
		effectPool = new EffectPool(this, 10);

		TiledTextureRegion splashRegion = GameTextures.INSTANCE.getTextureRegion(369);
		chainSplash = new AnimatedSprite(0, 0, splashRegion, GameTextures.INSTANCE.getVertexBuffer(
				splashRegion.getWidth(), splashRegion.getHeight()));
	}

	/**
	 * Returns the first entry in list order that contains the board point, or null when none does
	 * or the list is empty. Entries with a body are tested by the body; entries without one are
	 * tested through their joint, and only when itemType is 1.
	 */
	private LevelObject findHitItem(ArrayList currentEntryList, float x, float y) {

		for (int i = 0; i < currentEntryList.size(); i++) {
			LevelObject current = (LevelObject) currentEntryList.get(i);

			if (current.body != null) {
				if (current.body.contains(x, y)) {
					return current;
				}
			}

			else if (current.itemType == 1) {
				if (current.joint != null) {
					if (current.joint.isTouching(x, y)) {
						return current;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Only levels 1, 2 and 4 get a hint sprite. Each bobs forever: a 0.5 s scroll out by a fifth
	 * of its width and a 0.5 s scroll back, so a sprite 100 wide at x 320 swings between 320 and
	 * 340.
	 */
	private void spawnPrompt(int levelIndex) {
		if (levelIndex == 1) {
			promptSprite = new Sprite(320, 153, GameTextures.INSTANCE
					.getTexture(367));
			promptSprite.addAction(new RepeatAction(new Sequence(
					new ScrollAnimation(0.5f, promptSprite.getX(),
							promptSprite.getX() + (promptSprite.getWidth())
									* 0.2f), new ScrollAnimation(0.5f,
							promptSprite.getX() + (promptSprite.getWidth())
									* 0.2f, promptSprite.getX()))));
			attachChild(promptSprite);
		} else if (levelIndex == 2) {
			bannerSprite = new Sprite(335, 60, GameTextures.INSTANCE
					.getTexture(368));
			bannerSprite.addAction(new RepeatAction(new Sequence(
					new ScrollAnimation(0.5f, bannerSprite.getX(),
							bannerSprite.getX() + (bannerSprite.getWidth())
									* 0.2f), new ScrollAnimation(0.5f,
							bannerSprite.getX() + (bannerSprite.getWidth())
									* 0.2f, bannerSprite.getX()))));
			attachChild(bannerSprite);
		} else if (levelIndex == 4) {
			promptSprite = new Sprite(330, 60, GameTextures.INSTANCE
					.getTexture(367));
			promptSprite.addAction(new RepeatAction(new Sequence(
					new ScrollAnimation(0.5f, promptSprite.getX(),
							promptSprite.getX() + (promptSprite.getWidth())
									* 0.2f), new ScrollAnimation(0.5f,
							promptSprite.getX() + (promptSprite.getWidth())
									* 0.2f, promptSprite.getX()))));
			attachChild(promptSprite);
		}
	}

	/**
	 * Four static boxes 2 units thick: the ground just below boardHeight, the roof a full board
	 * height above the top, and side walls just outside 0 and boardWidth spanning from
	 * -boardHeight to boardHeight.
	 */
	private void createWalls(float boardWidth, float boardHeight) {
		// define board boundaries

		RectangleShape ground = new RectangleShape(0, boardHeight, boardWidth,
				2);
		RectangleShape roof = new RectangleShape(0, (boardHeight + 2) * -1,
				boardWidth, 2);

		RectangleShape left = new RectangleShape(-2, 0 - boardHeight, 2,
				2 * boardHeight);
		RectangleShape right = new RectangleShape(boardWidth, 0 - boardHeight,
				2, 2 * boardHeight);

		// Density 0, elasticity 0.5 and friction 0, shared by all four walls.
		FixtureDef wallFixtureDef = PhysicsFactory
				.createFixtureDef(0, 0.5f, 0f);

		PhysicsFactory.createBoxBody(physicsWorld, ground,
				BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(physicsWorld, roof, BodyType.StaticBody,
				wallFixtureDef);

		PhysicsFactory.createBoxBody(physicsWorld, left, BodyType.StaticBody,
				wallFixtureDef);

		PhysicsFactory.createBoxBody(physicsWorld, right, BodyType.StaticBody,
				wallFixtureDef);
	}

	private void initPhysics() {
		// 60 fixed steps per second with at most 60 per update, standard gravity along positive y
		// (down the screen), sleeping allowed, 5 velocity and 5 position iterations.
		physicsWorld = new FixedStepPhysicsWorld(
				60,
				60,
				new Vector2(0, 9.80665f),
				true, 5, 5);

		createWalls(boardWidth, height);
		physicsWorld.setContactListener(new CollisionHandler());
	}

	private void playChainSplash(float x, float y) {
		// Centres the chain splash on the touch x.
		float clickedPointX = x - chainSplash.getWidth() / 2;
		chainSplash.setPosition(clickedPointX, y);
		// The animation plays once at 50 ms per frame, and the listener detaches the splash at the
		// end.
		chainSplash.animate(50, false, new CannonResetListener(this));
		attachChild(chainSplash);
	}

	public final void queueRemoval(final ActionEvent item) {
		level.queueRemoval(item);
	}

	// Shows a floating "+25" over the given bounds and adds 25 points
	public final void showScoreEffect(final ActionEvent bounds) {
		final TextPoolItem poolItem = (TextPoolItem) effectPool.obtainPoolItem();
		final TextLabel effect = poolItem.getText();

		// Centres the label on the bounds: bounds at x 100 and 60 wide with a label 20 wide give
		// startX 120.
		float startX = bounds.getX() + (bounds.getWidth() - effect.getWidth())
				/ 2.0f;
		final float spawnY = bounds.getY()
				+ (bounds.getHeight() - effect.getHeight()) / 2.0f;
		effect.setPosition(startX, spawnY);
		effect.setAlpha(0f);
		effect.setScale(0.25f);

		// The finish listener leads the Sequence and detaches and recycles the label. After a 0.1
		// s delay, the parallel part moves the label up by half the bounds height while the Bezier
		// and timed actions run alongside.
		effect.addAction(new Sequence(
				new EffectFinishListener(this, effect, poolItem),
				new DelayedAction(0.1f), new ParallelAction(new MoveToAction(1,
						effect.getY(), effect.getY() - bounds.getHeight() / 2),
						new Sequence(new BezierAction(0.125f, 0.25f,
								0.75f, effect.getWidth() / 2,
								effect.getHeight() / 2), new BezierAction(
								0.125f, 0.75f, 0.5f, effect.getWidth() / 2,
								effect.getHeight() / 2)), new Sequence(
								new DelayedAction(0.875f),
								new TimedAction(0.125f)))));

		attachChild(effect);
		// Needs the ScoreController that GameScreen creates.
		ScoreController.instance.addScore(25);
	}

	public final void addEntity(final BaseSprite sprite, final int type) {
		level.addShapeEntry(sprite, type);
	}
	
	public final void startLevel(PhysicsLayer level, int levelIndex) {
		// Drops the previous level's prompt, banner, effects and splash before anything new is
		// attached.
		clearChildren();
		promptSprite = null;
		bannerSprite = null;
		dragging = false;

		// Example: 30 tiles of 32 units on an 800-wide field give boardWidth 960 and offsetX -80,
		// centring the board; a level narrower than the field gets boardWidth equal to the width
		// and offsetX 0.
		boardWidth = Math.max(level.getWidthInTiles()
				* PhysicsLayer.tileSize, width);
		offsetX = (width - boardWidth) * 0.5f;
		// Each level gets a new physics world, and its walls are built before the layer attaches
		// its bodies to it.
		initPhysics();

		this.level = level;
		levelLoader.load(level);

		TextureRegion background = levelLoader.getBackground();
		backgroundSprite = new Sprite(0, 0, background, GameTextures.INSTANCE.getVertexBuffer(
				background.getWidth(), background.getHeight()));

		level.attachToWorld(physicsWorld);

		spawnPrompt(levelIndex);
		state = 1;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Physics steps first; then contact entries update through their joints and every other
		// list through its bodies.
		if (physicsWorld != null)
			physicsWorld.onUpdate(pSecondsElapsed);

		ArrayList temp = level.getContactEntries();
		for (int i = 0; i < temp.size(); i++) {
			LevelObject object = (LevelObject) temp.get(i);
			object.joint.onUpdate(pSecondsElapsed);
		}
		
		temp = level.getDynamicEntries();
		for (int i = 0; i < temp.size(); i++) {
			LevelObject object = (LevelObject) temp.get(i);
			object.body.onUpdate(pSecondsElapsed);
		}
		temp = level.getSensorEntries();
		for (int i = 0; i < temp.size(); i++) {
			LevelObject object = (LevelObject) temp.get(i);
			object.body.onUpdate(pSecondsElapsed);
		}
		temp = level.getKinematicEntries();
		for (int i = 0; i < temp.size(); i++) {
			LevelObject object = (LevelObject) temp.get(i);
			object.body.onUpdate(pSecondsElapsed);
		}
		temp = level.getTrackedEntries();
		for (int i = 0; i < temp.size(); i++) {
			LevelObject object = (LevelObject) temp.get(i);
			object.body.onUpdate(pSecondsElapsed);
		}
		temp = level.getStaticEntries();
		for (int i = 0; i < temp.size(); i++) {
			LevelObject object = (LevelObject) temp.get(i);
			object.body.onUpdate(pSecondsElapsed);
		}
		temp = level.getJointEntries();
		for (int i = 0; i < temp.size(); i++) {
			LevelObject object = (LevelObject) temp.get(i);
			object.body.onUpdate(pSecondsElapsed);
		}
		// Queued removals are flushed only after every list has been walked, so no list shrinks
		// while a loop is indexing into it.
		level.destroyQueuedBodies();
		
		// An idle layer counts as a win (state 3).
		if (level.isIdle()) {
			this.state = 3;
		}
	}

	public final void detachSprite(ActionEvent item) {
		level.queueDestruction(item);
	}

	public void onTouch(TouchEvent event, float x, float y) {
		if (state != 1)
			return;

		// Example: with offsetX -80, a touch at x 100 gives boardX 180.
		float boardX = x - offsetX;

		switch (event.getAction()) {

		case 0: { // press

			// Press priority is kinematic entries, then tracked ones, then contact chains, and a
			// drag starts only if nothing was hit. Any hit ends the press, even when the body is
			// not an ActionSprite.
			LevelObject current = findHitItem(level.getKinematicEntries(), boardX, y);
			if (current != null) {

				// The removal task is set as the sprite's callback rather than run now.
				if (current.body instanceof ActionSprite) {

					if (promptSprite != null) {
						detachChild(promptSprite);
					}
					((ActionSprite) current.body)
							.setCallback(new ItemRemovalTask(this, current));
				}
				break;
			}

			current = findHitItem(level.getTrackedEntries(), boardX, y);
			if (current != null) {

				if (current.body instanceof ActionSprite) {
					final ActionSprite item = (ActionSprite) current.body;
					item.setCallback(new TrackedItemRemovalTask(this, current));
				}
				break;
			}

			current = findHitItem(level.getContactEntries(), boardX, y);
			if (current != null) {

				if (bannerSprite != null) {
					detachChild(bannerSprite);
				}

				// Plays the chain splash and destroys the whole chain; its task queues the entry for
				// removal.
				playChainSplash(boardX, y);
				((ChainBlocks) current.joint).destroyAll(new ChainPressRemovalTask(
						this, current));
				break;
			}

			if (narrowScreen && !dragging) {
				dragging = true;
				dragStartX = x;
				dragStartBoardX = offsetX;
				break;
			}

			break;
		}

		case 1: { // release

			// Release only ends a drag and never removes anything.
			if (dragging) {
				dragging = false;
				break;
			}

			break;
		}

		case 2: { // move

			// Moving across a chain also destroys it, using the drag task; this check comes before
			// scrolling.
			LevelObject current = findHitItem(level.getContactEntries(), boardX, y);
			if (current != null) {

				if (bannerSprite != null) {
					detachChild(bannerSprite);
				}

				playChainSplash(boardX, y);
				((ChainBlocks) current.joint).destroyAll(new ChainDragRemovalTask(
						this, current));
				break;
			}

			if (narrowScreen && dragging) {
				// The drag distance is added to the offset at press and clamped with width -
				// boardWidth and 0 as bounds: from -80, a 50 drag gives -30, while a 200 drag
				// would reach 120 and is held at 0.
				float dx = x - dragStartX;
				offsetX = MathUtils.clamp((width - boardWidth), 0f, dx
						+ dragStartBoardX);
				break;
			}

			break;
		}
		default:
			break;
		}
	}

	public final boolean isFinished() {
		return state == 2 || state == 3;
	}

	public final void removeSprite(ActionEvent item) {
		level.queueDetach(item);
	}

	@Override
	protected void onManagedDraw(GL10 pGL, Camera camera) {
		// The background comes first, then the lists in update order, so later lists draw over
		// earlier ones.
		if (backgroundSprite != null)
			backgroundSprite.onDraw(pGL, camera);


		ArrayList temp = level.getContactEntries();
		for (int i = 0; i < temp.size(); i++) {
			LevelObject object = (LevelObject) temp.get(i);
			object.joint.onDraw(pGL, camera);
		}
		temp = level.getDynamicEntries();
		for (int i = 0; i < temp.size(); i++) {
			LevelObject object = (LevelObject) temp.get(i);
			object.body.onDraw(pGL, camera);
		}
		temp = level.getSensorEntries();
		for (int i = 0; i < temp.size(); i++) {
			LevelObject object = (LevelObject) temp.get(i);
			object.body.onDraw(pGL, camera);
		}
		temp = level.getKinematicEntries();
		for (int i = 0; i < temp.size(); i++) {
			LevelObject object = (LevelObject) temp.get(i);
			object.body.onDraw(pGL, camera);
		}
		temp = level.getTrackedEntries();
		for (int i = 0; i < temp.size(); i++) {
			LevelObject object = (LevelObject) temp.get(i);
			object.body.onDraw(pGL, camera);
		}
		temp = level.getStaticEntries();
		for (int i = 0; i < temp.size(); i++) {
			LevelObject object = (LevelObject) temp.get(i);
			object.body.onDraw(pGL, camera);
		}
		temp = level.getJointEntries();
		for (int i = 0; i < temp.size(); i++) {
			LevelObject object = (LevelObject) temp.get(i);
			object.body.onDraw(pGL, camera);
		}
	}

	public final void releaseSprite(ActionEvent item) {
		level.queueDispose(item);
	}

	public final boolean isWon() {
		return state == 3;
	}

	public final boolean isLost() {
		return state == 2;
	}
}
