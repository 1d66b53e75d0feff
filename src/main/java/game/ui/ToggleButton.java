package game.ui;

import action.Sequence;
import action.WaitAction;

import javax.microedition.khronos.opengles.GL10;

import ads.GameSounds;
import app.effects.FireEmitter;
import app.effects.SmokeEmitter;
import camera.Camera;
import input.TouchEvent;
import textures.TextureRegion;
import particles.ParticleEmitter;
import sprites.AnimatedSprite;

public class ToggleButton extends AnimatedSprite {
	private final boolean animated;
	/**
	 * pulseOff and glowOff show the resting state (unselected, selected). pulseOn and glowOn are
	 * press feedback for those same two states.
	 */
	private final ParticleEmitter glowOn, pulseOn, glowOff, pulseOff;
	final Runnable onToggle;
	private boolean enabled = true;

	public ToggleButton(float x, float y, TextureRegion textureRegion, int color1, int color2, Runnable onToggle) {
		this(x, y, textureRegion, color1, color2, true, onToggle);
	}

	public ToggleButton(float x, float y, TextureRegion textureRegion, int color1, int color2, boolean animated, Runnable onToggle) {
		super(x, y, textureRegion);
		this.onToggle = onToggle;
		this.animated = animated;
		pulseOff = new FireEmitter(getWidth()*0.4f, getHeight()*0.25f, getWidth()*0.9f, getHeight()*0.7f, color1);
		glowOff = new FireEmitter(getWidth()*0.4f, getHeight()*0.25f, getWidth()*0.9f, getHeight()*0.7f, color2);
		pulseOn = new SmokeEmitter(getWidth()*0.4f, getHeight()*0.25f, getWidth()*0.9f, getHeight()*0.7f, color1);
		glowOn = new SmokeEmitter(getWidth()*0.4f, getHeight()*0.25f, getWidth()*0.9f, getHeight()*0.7f, color2);
		// Only pulseOff is left running, which is the resting effect for the unselected state.
		pulseOn.stop();
		glowOn.stop();
		glowOff.stop();
	}

	/**
	 * Ends any press effect and shows the resting effect for the current tile. It does not change
	 * the tile itself.
	 */
	final void updateState() {
		pulseOn.stop();
		glowOn.stop();
		if (!isSelected()) {
			pulseOff.start();
			glowOff.stop();
		} else {
			pulseOff.stop();
			glowOff.start();
		}
		setAlpha(1);
	}

	@Override
	protected void onManagedUpdate(float delta) {
		super.onManagedUpdate(delta);
		if (animated) {
			pulseOff.onUpdate(delta);
			glowOff.onUpdate(delta);
			pulseOn.onUpdate(delta);
			glowOn.onUpdate(delta);
		}
	}

	/**
	 * Tile 1 means selected. Any other index counts as unselected.
	 */
	public final void select(int i) {
		setTileIndex(i);
		if (!isSelected()) {
			pulseOff.start();
			glowOff.stop();
		} else {
			pulseOff.stop();
			glowOff.start();
		}
	}

	@Override
	protected void onManagedDraw(GL10 gl, Camera renderer) {
		super.onManagedDraw(gl, renderer);
		if (animated) {
			gl.glPushMatrix();
			applyTransformations(gl);
			pulseOff.onDraw(gl, renderer);
			glowOn.onDraw(gl, renderer);
			pulseOn.onDraw(gl, renderer);
			glowOff.onDraw(gl, renderer);
			gl.glPopMatrix();
		}
	}

	public final boolean isSelected() {
		return getTileIndex() == 1;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
		// Presses count only while enabled, but every touch is consumed.
		if (enabled && event.getAction() == 0) {
			// The press effect matches the state before the toggle: pulseOn when unselected,
			// glowOn when selected.
			if (!isSelected()) {
				pulseOn.start();
			} else {
				glowOn.start();
			}
			GameSounds.INSTANCE.playSound(1);
			setAlpha(1);
			clearActions();
			addAction(new Sequence(new ToggleButtonListener(this), new WaitAction(0.3f)));
		}
		return true;
	}

	@Override
	public void reset() {
		// Only the press effects are reset. The resting pair keeps its state until updateState()
		// or select() runs.
		super.reset();
		clearActions();
		pulseOn.reset();
		glowOn.reset();
	}

	
}
