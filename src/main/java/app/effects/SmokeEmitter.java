package app.effects;

import particles.ParticleEmitter;

/**
 * Puffs drifting out of an area, as a button's press.
 */
public class SmokeEmitter extends ParticleEmitter {

	public SmokeEmitter(final float x, final float y, final float width, final float height, final int color) {
		super(x, y, width, height, 30, 0.5f);
	}

	@Override
	protected void onSpawn(final Particle particle) {
		particle.velocityX = (random.nextFloat() - 0.5f) * 40;
		particle.velocityY = (random.nextFloat() - 0.5f) * 40;
	}
}
