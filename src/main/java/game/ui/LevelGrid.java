/*
 * Lays out one LevelCell per level in pages of one camera width each, placed side by side
 * horizontally. Update and draw are forwarded to the cells inside the grid's own transform. The
 * grid reports the full multi-page size as its width and height, is never culled, and claims every
 * touch point. Callers find a tapped cell with indexAt and attach callbacks with setCellAction.
 * They call refresh to recompute unlocks and update each cell's tiles.
 */
package game.ui;

import javax.microedition.khronos.opengles.GL10;

import ads.GameTextures;
import app.levels.LevelInfo;
import app.levels.LevelList;
import camera.Camera;
import entity.Group;
import sprites.BaseSprite;
import textures.TextureRegion;
import buffers.Vertices;
import com.valberia.devilhunter.GameApp;
import text.BitmapFont;

public class LevelGrid extends Group {
	private final Camera camera;
	private final LevelList levels;
	private final int pageCount;
	private final LevelCell[] cells;
	private final float width, height;

	public LevelGrid(BitmapFont font, Camera camera, LevelList levels, float containerHeight) {
		super(0, 0);
		this.camera = camera;
		setScaleCenter(0, 0);
		this.levels = levels;
		TextureRegion region = GameTextures.INSTANCE.getTexture(277);
		Vertices vertices = GameTextures.INSTANCE.getVertexBuffer(region.getWidth(), region.getHeight());
		int count = this.levels.getLevelCount();
		// pages of 15 cells: 5 columns by 3 rows
		pageCount = 1 + (count - 1)/15;
		// Page count follows from integer division: 15 levels give 1 page and 16 give 2; a count
		// of 0 gives 1 + (-1)/15 = 1, since division truncates toward zero.
		width = pageCount*this.camera.getWidth();
		height = this.camera.getHeight();
		float w = region.getWidth()*GameApp.screenScale;
		// Each row reserves 24 extra texture units below the tile, where LevelCell draws its
		// stars.
		float h = (region.getHeight() + 24)*GameApp.screenScale;
		// The leftover width is split into 6 equal gaps, one before each of the 5 columns and one
		// after the last: camera 800 and w 120 give sx = (800 - 600)/6, about 33.3.
		float sx = (this.camera.getWidth() - w*5)/6;
		// The vertical gap is half of what containerHeight leaves after three rows and a 35-unit
		// margin, both scaled.
		float sy = (containerHeight - h*3 - 35*GameApp.screenScale)/2;
		cells = new LevelCell[count];
		for (int i = 0; i < cells.length; i++) {
			LevelInfo level = this.levels.getLevel(i);
			int pageIndex = i/15;
			int cellRow = (i % 15)/5;
			int cellCol = (i % 15) % 5;
			// Example: i = 22 gives 22 % 15 = 7, so page 1, row 1 and column 2, and x = camera
			// width + 2(w + sx) + sx.
			float x = pageIndex*this.camera.getWidth() + cellCol*(w + sx) + sx;
			float y = cellRow*(h + sy) + 25*GameApp.screenScale;
			// Labels number levels from 1, while cell indices start at 0.
			cells[i] = new LevelCell(x, y, region.copy(), vertices, font, (i + 1), level);
		}
	}

	public final int getPageCount() {
		return pageCount;
	}
	
	@Override
	protected void onManagedUpdate(float delta) {
		super.onManagedUpdate(delta);
		for (int i = 0; i < cells.length; i++) {
			if (cells[i] != null) {
				cells[i].onUpdate(delta);
			}
		}
	}

	public final void setCellAction(int index, Runnable onAction) {
		// The index is 0-based and not checked here, so a value outside the array throws
		// ArrayIndexOutOfBoundsException.
		cells[index].setOnClick(onAction);
	}
	
	@Override
	protected void onManagedDraw(GL10 gl, Camera camera) {
		initDraw(gl);
		gl.glPushMatrix();
		applyTransformations(gl);
		for (int i = 0; i < cells.length; i++) {
			if (cells[i] != null) {
				cells[i].onDraw(gl, camera);
			}
		}
		gl.glPopMatrix();
	}	

	@Override
	protected boolean isCulled(Camera camera) {
		// Returning false keeps the grid drawn whatever the camera shows, although it spans
		// several camera widths.
		return false;
	}

	@Override
	public boolean contains(float screenX, float screenY) {
		// Claiming every point routes all touches to the grid; indexAt then picks the cell.
		return true;
	}

	public int indexAt(float screenX, float screenY) {
		for (int i = 0; i < cells.length; i++) {
			if (cells[i] != null && cells[i].contains(screenX, screenY)) {
				return i;
			}
		}
		// -1 means no cell contains the point.
		return -1;
	}
	
	public boolean isCellUnlocked(int index) {
		return levels.getLevel(index).isUnlocked();
	}

	@Override
	protected void applyVertices(GL10 gl) {
	}

	@Override
	protected void drawVertices(GL10 gl, Camera camera) {
	}

	@Override
	public float getBaseWidth() {
		return width;
	}

	@Override
	public float getHeight() {
		return height;
	}

	@Override
	public float[] getSceneCenter() {
		return null;
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public float getBaseHeight() {
		return height;
	}

	@Override
	public float[] toSceneCoordinates(float x, float y) {
		return null;
	}

	public BaseSprite getCell(int i) {
		// Indices out of range, including negatives, return null instead of throwing.
		return i >= 0 && i < cells.length ? cells[i] : null;
	}

	public final void onShow() {
	}

	public final void refresh() {
		// Unlocks are recomputed on the level list first, and only then are the cells refreshed.
		levels.updateUnlocks();
		for (int i = 0; i < cells.length; i++) {
			cells[i].refresh();
		}
	}

	public final LevelList getLevels() {
		return levels;
	}
}
