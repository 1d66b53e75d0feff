package app.effects;

import particles.ParticleEmitter;

/**
 * A ring of sparks thrown out from a line of the given width for the given time, as a collected
 * star's.
 */
public class RingEmitter extends ParticleEmitter {

	private final float duration;
	private float elapsed = 0;

	public RingEmitter(final float x, final float y, final float width, final float duration) {
		super(x, y, width, 0, 60, 0.5f);
		this.duration = duration;
	}

	@Override
	public void onUpdate(final float secondsElapsed) {
		elapsed += secondsElapsed;
		if (elapsed >= duration)
			stop();
		super.onUpdate(secondsElapsed);
	}

	@Override
	protected void onSpawn(final Particle particle) {
		final double angle = random.nextFloat() * 2 * Math.PI;
		particle.velocityX = (float) Math.cos(angle) * 80;
		particle.velocityY = (float) Math.sin(angle) * 80;
	}
}
