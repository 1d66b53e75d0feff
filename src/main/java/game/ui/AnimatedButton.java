/*
 * A touchable sprite that keeps a fire glow running and, on a touch whose action is 0, starts a
 * smoke pulse, plays a sound and queues a Sequence built from an AnimatedButtonListener and a 0.3
 * second WaitAction. When that listener's callback fires, it calls restart and then onFinish. Both
 * emitters are updated and drawn only when animated is true, inside the sprite's own transformed
 * space.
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
import sprites.Sprite;

public class AnimatedButton extends Sprite {
	private final boolean animated;
	private final ParticleEmitter glow, pulse;
	final Runnable onFinish;

	public AnimatedButton(float x, float y, TextureRegion image, int color, Runnable onFinish) {
		this(x, y, image, color, true, onFinish);
	}

	public AnimatedButton(float x, float y, TextureRegion image, int color, boolean animated, Runnable onFinish) {
		super(x, y, image);
		this.onFinish = onFinish;
		this.animated = animated;
		// Both emitters get the same area from the sprite size; a 100 by 40 sprite gives 40, 10,
		// 90 and 28.
		glow = new FireEmitter(getWidth()*0.4f, getHeight()*0.25f, getWidth()*0.9f, getHeight()*0.7f, color);
		pulse = new SmokeEmitter(getWidth()*0.4f, getHeight()*0.25f, getWidth()*0.9f, getHeight()*0.7f, color);
		// Only the glow runs at rest; a touch starts the pulse.
		pulse.stop();
	}

	/**
	 * Called from AnimatedButtonListener once the touch sequence ends, returning the button to its
	 * resting look.
	 */
	final void restart() {
		pulse.stop();
		setAlpha(1);
	}

	@Override
	protected void onManagedUpdate(float delta) {
		super.onManagedUpdate(delta);
		if (animated) {
			pulse.onUpdate(delta);
			glow.onUpdate(delta);
		}
	}
	
	@Override
	protected void onManagedDraw(GL10 gl, Camera camera) {
		super.onManagedDraw(gl, camera);
		if (animated) {
			gl.glPushMatrix();
			// The emitters use the sprite's local space, so its transform is applied inside a
			// pushed matrix and popped afterwards, leaving the caller's matrix unchanged.
			applyTransformations(gl);
			pulse.onDraw(gl, camera);
			glow.onDraw(gl, camera);
			gl.glPopMatrix();
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
		if (event.getAction() == 0) {
			pulse.start();
			GameSounds.INSTANCE.playSound(1);
			setAlpha(1);
			// Clearing first makes a second touch replace the pending sequence instead of stacking
			// another.
			clearActions();
			addAction(new Sequence(new AnimatedButtonListener(this), new WaitAction(0.3f)));
		}
		// Every touch is reported as handled, not only action 0.
		return true;
	}

	@Override
	public void reset() {
		super.reset();
		clearActions();
		// Only the pulse is reset; the glow keeps running.
		pulse.reset();
	}
}
