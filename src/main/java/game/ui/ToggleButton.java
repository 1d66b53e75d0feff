/*
 * A two-tile button whose tile index is its selection: tile 1 is selected and any other index is
 * not. A fire glow in the current state's colour runs at rest. While enabled, a touch with action
 * 0 starts a smoke pulse in that colour, plays a sound and queues a Sequence holding a
 * ToggleButtonListener, which calls updateState and then onToggle. All four emitters are updated
 * and drawn only when animated is true, under the sprite's transform.
 */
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
	 * The glows show the resting state and the pulses are press feedback, as on AnimatedButton.
	 */
	private final ParticleEmitter pulseSelected, pulseUnselected, glowSelected, glowUnselected;
	final Runnable onToggle;
	private boolean enabled = true;

	public ToggleButton(float x, float y, TextureRegion textureRegion, int unselectedColor, int selectedColor, Runnable onToggle) {
		this(x, y, textureRegion, unselectedColor, selectedColor, true, onToggle);
	}

	public ToggleButton(float x, float y, TextureRegion textureRegion, int unselectedColor, int selectedColor, boolean animated, Runnable onToggle) {
		super(x, y, textureRegion);
		this.onToggle = onToggle;
		this.animated = animated;
		glowUnselected = new FireEmitter(getWidth()*0.4f, getHeight()*0.25f, getWidth()*0.9f, getHeight()*0.7f, unselectedColor);
		glowSelected = new FireEmitter(getWidth()*0.4f, getHeight()*0.25f, getWidth()*0.9f, getHeight()*0.7f, selectedColor);
		pulseUnselected = new SmokeEmitter(getWidth()*0.4f, getHeight()*0.25f, getWidth()*0.9f, getHeight()*0.7f, unselectedColor);
		pulseSelected = new SmokeEmitter(getWidth()*0.4f, getHeight()*0.25f, getWidth()*0.9f, getHeight()*0.7f, selectedColor);
		// Only glowUnselected is left running, the resting effect for the unselected state.
		pulseUnselected.stop();
		pulseSelected.stop();
		glowSelected.stop();
	}

	final void updateState() {
		// Ends the press feedback and matches the glow to the current tile; it does not change the
		// tile itself.
		pulseUnselected.stop();
		pulseSelected.stop();
		if (!isSelected()) {
			glowUnselected.start();
			glowSelected.stop();
		} else {
			glowUnselected.stop();
			glowSelected.start();
		}
		setAlpha(1);
	}

	@Override
	protected void onManagedUpdate(float delta) {
		super.onManagedUpdate(delta);
		if (animated) {
			glowUnselected.onUpdate(delta);
			glowSelected.onUpdate(delta);
			pulseUnselected.onUpdate(delta);
			pulseSelected.onUpdate(delta);
		}
	}

	public final void select(int i) {
		// Any index other than 1 counts as unselected: select(1) turns on the selected glow, and
		// select(0) turns on the unselected one.
		setTileIndex(i);
		if (!isSelected()) {
			glowUnselected.start();
			glowSelected.stop();
		} else {
			glowUnselected.stop();
			glowSelected.start();
		}
	}

	@Override
	protected void onManagedDraw(GL10 gl, Camera camera) {
		super.onManagedDraw(gl, camera);
		if (animated) {
			gl.glPushMatrix();
			applyTransformations(gl);
			// Draw order sets the layering, with the unselected glow at the bottom and the
			// selected glow on top.
			glowUnselected.onDraw(gl, camera);
			pulseSelected.onDraw(gl, camera);
			pulseUnselected.onDraw(gl, camera);
			glowSelected.onDraw(gl, camera);
			gl.glPopMatrix();
		}
	}

	public final boolean isSelected() {
		return getTileIndex() == 1;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
		if (enabled && event.getAction() == 0) {
			// The press effect matches the state before the toggle.
			if (!isSelected()) {
				pulseUnselected.start();
			} else {
				pulseSelected.start();
			}
			GameSounds.INSTANCE.playSound(1);
			setAlpha(1);
			// Clearing first makes a repeated touch replace the pending sequence.
			clearActions();
			addAction(new Sequence(new ToggleButtonListener(this), new WaitAction(0.3f)));
		}
		// Every touch is reported as handled, even when disabled or when the action is not 0.
		return true;
	}

	@Override
	public void reset() {
		super.reset();
		clearActions();
		// Only the pulses are reset, so the glow for the current state keeps running.
		pulseUnselected.reset();
		pulseSelected.reset();
	}

	
}
