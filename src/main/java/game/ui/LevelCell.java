/*
 * A level-select tile, scaled to the screen, whose tile index, centred number label and row of
 * three stars follow a LevelInfo. The constructor and refresh both map state 0 to tile 0 and any
 * other state to tile 1. They show star i as tile 0 while i is below the star count. The label and
 * stars are drawn in the cell's own transformed space, and only while the state is 0. setOnClick
 * queues a delayed action that runs a callback.
 */
package game.ui;

import action.DelayedAction;

import javax.microedition.khronos.opengles.GL10;

import ads.GameTextures;
import app.levels.LevelInfo;
import camera.Camera;
import sprites.AnimatedSprite;
import textures.TextureRegion;
import buffers.Vertices;
import com.valberia.devilhunter.GameApp;
import text.BitmapFont;
import text.TextLabel;

public class LevelCell extends AnimatedSprite {
	private final AnimatedSprite[] stars;
	private TextLabel label;
	private final LevelInfo info;

	public LevelCell(float x, float y, TextureRegion region, Vertices vertices, BitmapFont font, int level, LevelInfo info) {
		super(x, y, region, vertices);
		// Scaling from the top-left corner makes the cell grow right and down from x, y.
		setScaleCenter(0, 0);
		setScale(GameApp.screenScale);
		this.info = info;
		setTileIndex(this.info.getState() == 0 ? 0 : 1);
		// label
		label = new TextLabel(font, String.format("%d", level));
		label.setScaleCenter(0, 0);
		label.setScale(0.75f);
		// The label is centred across the cell and within its top 75%: a cell 100 high with a
		// label 20 high gives y = (75 - 20)/2 = 27.5.
		label.setPosition((getWidth() - label.getWidthScaled())/2, (getHeight()*0.75f - label.getHeightScaled())/2);
		// stars
		stars = new AnimatedSprite[3];
		for (int i = 0; i < stars.length; i++) {
			stars[i] = new AnimatedSprite(0, 0, GameTextures.INSTANCE.getTexture(275));
			stars[i].setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			// The three stars are centred as one row starting at the cell's unscaled height; star
			// i sits i star widths right of the row's left margin.
			stars[i].setPosition((getWidth() - stars[i].getWidthScaled()*3)/2 + stars[i].getWidthScaled()*i, getHeight());
			// With 2 stars earned, stars 0 and 1 get tile 0 and star 2 gets tile 1.
			stars[i].setTileIndex(i < this.info.getStars() ? 0 : 1);
		}
	}
	
	public final void refresh() {
		setTileIndex(info.getState() == 0 ? 0 : 1);
		for (int i = 0; i < stars.length; i++) {
			stars[i].setTileIndex(i < info.getStars() ? 0 : 1);
		}
	}
	
	@Override
	protected void onManagedUpdate(float delta) {
		super.onManagedUpdate(delta);
	}

	public final void setOnClick(Runnable onAction) {
		// The callback runs through LevelCellListener after a 0.5 second delay; each call adds
		// another action.
		addAction(new DelayedAction(0.5f, new LevelCellListener(this, onAction)));
	}
	
	@Override
	protected void onManagedDraw(GL10 gl, Camera camera) {
		super.onManagedDraw(gl, camera);
		// The label and star positions are local to the cell, so they are drawn under its
		// transform.
		gl.glPushMatrix();
		applyTransformations(gl);
		if (info.getState() == 0) {
			label.onDraw(gl, camera);
			for (int i = 0; i < stars.length; i++) {
				stars[i].onDraw(gl, camera);
			}
		}
		gl.glPopMatrix();
	}

}
