package app.effects;

import particles.ParticleEmitter;

/**
 * Sparks rising from an area, as a button's glow.
 */
public class FireEmitter extends ParticleEmitter {

	public FireEmitter(final float x, final float y, final float width, final float height, final int color) {
		super(x, y, width, height, 20, 0.8f);
	}

	@Override
	protected void onSpawn(final Particle particle) {
		particle.velocityX = (random.nextFloat() - 0.5f) * 10;
		particle.velocityY = -20 - random.nextFloat() * 20;
	}
}
