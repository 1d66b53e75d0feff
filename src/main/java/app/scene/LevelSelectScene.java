/*
 * Builds the level-select layer: a background, a title in the band above the grid, a paged
 * LevelGrid and two arrows, plus the LevelPlayScene that levels run in. Touches reach onTouch,
 * which feeds a GestureDetector whose listener calls back into the swipe and tap methods. Every
 * page change goes through turnPage, which clamps the page, saves it under LevelPage and animates
 * the grid there. A tap on an unlocked cell sets touchLocked, blocking taps and back until open()
 * or resumeGame() clears it; loadLevel and startLevel then pass the sliding menu from this layer
 * to the level's.
 */
package app.scene;

import android.content.Context;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.valberia.devilhunter.GameApp;

import java.util.ArrayList;

import action.Sequence;
import action.Tint;
import ads.GameSounds;
import ads.GameTextures;
import ads.PreferenceStore;
import control.GameController;
import event.ActionEvent;
import game.input.TouchListener;
import game.ui.LevelGrid;
import game.ui.SlidingMenu;
import input.TouchEvent;
import layer.Layer;
import sprites.Sprite;

/**
 * The level select: a grid of the level list, fifteen cells a page, the pages one screen apart.
 * Swipes, flings and the page arrows turn the pages; a tap on an unlocked cell closes the sliding
 * menu over the screen and starts that level.
 */
public class LevelSelectScene extends GameController implements TouchListener {

	private static final String PAGE_KEY = "LevelPage";
	/**
	 * Height of the band above the grid; the title is centred in it, at y = (60 - 40) / 2 = 10 for
	 * a title 40 high.
	 */
	private static final float GRID_TOP = 60;

	final LevelMapScene map;
	final ArrayList<ActionEvent> updatables = new ArrayList<ActionEvent>();
	final ArrayList<ActionEvent> pendingAdds = new ArrayList<ActionEvent>();
	final ArrayList<ActionEvent> pendingRemovals = new ArrayList<ActionEvent>();
	LevelGrid scroller = null;
	final ScrollSnapListener scrollListener = new ScrollSnapListener(this);
	int currentPage = 0;
	boolean touching = false;
	/**
	 * Set by a tap on a cell and cleared when the screen opens again; while set, taps are ignored
	 * and back goes unhandled.
	 */
	boolean touchLocked = false;
	/**
	 * Cleared on release, which then snaps the grid to a page.
	 */
	boolean scrolled = false;
	private ActorLayer layer = null;
	private TouchButton leftArrow = null;
	private TouchButton rightArrow = null;
	private SlidingMenu slidingMenu = null;
	private GestureDetector gestureDetector = null;
	private LevelPlayScene play = null;
	private boolean open = false;

	public LevelSelectScene(final LevelMapScene map, final Context context, final GameController controller) {
		super(controller, context, GameApp.currentGameApp.getEngine());
		this.map = map;
	}

	@Override
	public void init() {
		layer = new ActorLayer(this, 4);
		layer.attachChild(new Sprite(0, 0, GameTextures.INSTANCE.getTexture(10 + 268)));
		final MenuAction title = new MenuAction(this, GameTextures.INSTANCE.getTexture(10 + 271));
		title.setPosition((screen.getWidth() - title.getWidth()) / 2, (GRID_TOP - title.getHeight()) / 2);
		layer.attachChild(title);
		layer.getTouchAreas().add(title);
		scroller = new LevelGrid(GameSounds.INSTANCE.getDarkFont(), screen, ((SplashScene) controller).getLevelList(),
				screen.getHeight() - GRID_TOP);
		scroller.setPosition(0, GRID_TOP);
		updatables.add(scroller);
		leftArrow = new TouchButton(this, 0, 0, GameTextures.INSTANCE.getTexture(10 + 355), 0, false, new Runnable() {
			@Override
			public void run() {
				turnPage(currentPage - 1, 0);
			}
		});
		rightArrow = new TouchButton(this, 0, 0, GameTextures.INSTANCE.getTexture(10 + 356), 0, false, new Runnable() {
			@Override
			public void run() {
				turnPage(currentPage + 1, 0);
			}
		});
		leftArrow.setPosition(0, (screen.getHeight() - leftArrow.getHeight()) / 2);
		rightArrow.setPosition(screen.getWidth() - rightArrow.getWidth(), (screen.getHeight() - rightArrow.getHeight()) / 2);
		layer.attachChild(leftArrow);
		layer.attachChild(rightArrow);
		layer.getTouchAreas().add(leftArrow);
		layer.getTouchAreas().add(rightArrow);
		layer.setTouchListener(this);
		slidingMenu = new SlidingMenu(0, 0, screen.getWidth(), screen.getHeight());
		// The listener gets a distance of 50 scaled by GameApp.screenScale.
		gestureDetector = new GestureDetector(context, new SwipeGestureListener(this, 50 * GameApp.screenScale));
		// Built and initialised here, so it exists before any level starts.
		play = new LevelPlayScene(this, context, controller);
		play.init();
	}

	/** Shows the page saved when the level select was last left. */
	public void loadPageState() {
		// Clamped to the pages that exist: a saved 5 with 3 pages shows page 2, and with no pages
		// at all page 0.
		currentPage = Math.max(0, Math.min(scroller.getPageCount() - 1, PreferenceStore.readInt(PAGE_KEY)));
		// Pages are one screen width apart, so page 2 on an 800 wide screen puts the grid at x
		// -1600.
		scroller.setPosition(-currentPage * screen.getWidth(), scroller.getY());
		updatePageButtons();
	}

	@Override
	public void release() {
		if (play != null)
			play.release();
		updatables.clear();
		layer = null;
	}

	@Override
	public Layer getLayer() {
		return layer;
	}

	@Override
	public boolean isActive() {
		return open;
	}

	@Override
	public boolean isOpen() {
		return open;
	}

	@Override
	public void open(final GameController from) {
		open = true;
		touchLocked = false;
		refresh();
		showCurrentScene();
	}

	/** Rereads the unlocks and stars of the cells. */
	public void refresh() {
		scroller.refresh();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if (play.isActive())
			return play.onKeyDown(keyCode, event);
		// Back closes the select and shows the map, unless a tap has locked the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK && !touchLocked) {
			open = false;
			map.showCurrentScene();
			return true;
		}
		return false;
	}

	@Override
	public boolean onTouch(final Layer layer, final TouchEvent event) {
		final MotionEvent motionEvent = event.getMotionEvent();
		if (motionEvent == null)
			return false;
		final boolean handled = gestureDetector.onTouchEvent(motionEvent);
		// On action 1, after the detector has seen it, a drag that scrolled the grid ends by
		// snapping to the nearest page.
		if (event.getAction() == 1) {
			touching = false;
			if (scrolled) {
				scrolled = false;
				snapToPage();
			}
		}
		return handled;
	}

	private void turnPage(final int page, final float velocity) {
		currentPage = Math.max(0, Math.min(scroller.getPageCount() - 1, page));
		PreferenceStore.writeInt(PAGE_KEY, currentPage);
		// The animation gets the distance still to go: page 1 on an 800 wide screen with the grid
		// at x -300 gives -800 + 300 = -500.
		new ScrollAnimationTask(this, velocity, -currentPage * screen.getWidth() - scroller.getX()).run();
	}

	/** Turns to the page most of the screen shows. */
	final void snapToPage() {
		// With the grid at x -1300 on an 800 wide screen, 1300 / 800 = 1.625 rounds to page 2.
		turnPage(Math.round(-scroller.getX() / screen.getWidth()), 0);
	}

	final boolean onSwipeLeft(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
		turnPage(currentPage + 1, velocityX);
		return true;
	}

	final boolean onSwipeRight(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
		turnPage(currentPage - 1, velocityX);
		return true;
	}

	final boolean onSwipeCancel(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
		// Keeps the page but still animates the grid back to it.
		turnPage(currentPage, velocityX);
		return true;
	}

	/** A tap on an unlocked cell presses it; its handler then starts the level. */
	final boolean onTap(final MotionEvent e) {
		if (touchLocked)
			return false;
		final float[] local = scroller.toLocal(e.getX(), e.getY());
		final int index = scroller.indexAt(local[0], local[1]);
		// A tap outside every cell (index below 0) or on a locked cell is not handled.
		if (index < 0 || !scroller.isCellUnlocked(index))
			return false;
		GameSounds.INSTANCE.playSound(1);
		touchLocked = true;
		// The handler runs first in the sequence, then two tints on the pressed cell.
		scroller.getCell(index).addAction(new Sequence(new LevelSelectHandler(this, index), new Tint(0.1f, 1, 0.5f), new Tint(0.1f, 0.5f, 1)));
		return true;
	}

	final void updatePageButtons() {
		final boolean hasLeft = currentPage > 0;
		// On the first or last page the arrow to that side is hidden and disabled; with one page
		// both are.
		final boolean hasRight = currentPage < scroller.getPageCount() - 1;
		leftArrow.setVisible(hasLeft);
		leftArrow.setEnabled(hasLeft);
		rightArrow.setVisible(hasRight);
		rightArrow.setEnabled(hasRight);
	}

	/** Closes the sliding menu over the screen, then starts the level under it. */
	final void loadLevel(final int index) {
		layer.attachChild(slidingMenu);
		// The menu shows level number index + 1, and its callback starts the level.
		slidingMenu.openLevel(index + 1, true, new Runnable() {
			@Override
			public void run() {
				startLevel(index);
			}
		});
	}

	/** Starts a level, then opens the sliding menu over it. */
	final void startLevel(final int index) {
		play.startLevel(index);
		// The menu moves onto the level's layer and, once hidden, detaches itself from whatever
		// parent holds it.
		play.getLayer().attachChild(slidingMenu);
		slidingMenu.setAfterHide(new Runnable() {
			@Override
			public void run() {
				slidingMenu.getParent().detachChild(slidingMenu);
			}
		});
	}

	/** Back from a level: the level select again, its cells reread. */
	final void resumeGame() {
		touchLocked = false;
		open(this);
	}
}
