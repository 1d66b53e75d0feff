package particles;

import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import camera.Camera;

/**
 * Stand-in for the 2D engine's particle system: while started it makes particles in its area at
 * its rate, moves them by their velocity and retires them at the end of their lifetime. Nothing
 * is drawn.
 */
public class ParticleEmitter {

	/** One particle: place, velocity and age, in seconds. */
	public static class Particle {
		public float x, y, velocityX, velocityY, age, lifetime;
	}

	protected static final Random random = new Random();
	private final float x, y, width, height;
	private final float rate;
	private final float lifetime;
	private final ArrayList<Particle> particles = new ArrayList<Particle>();
	private boolean started = true;
	private float pending = 0;

	public ParticleEmitter(final float x, final float y, final float width, final float height, final float rate,
			final float lifetime) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.rate = rate;
		this.lifetime = lifetime;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	/** Drops every particle. */
	public void reset() {
		particles.clear();
		pending = 0;
	}

	public void onUpdate(final float secondsElapsed) {
		for (int i = particles.size() - 1; i >= 0; i--) {
			final Particle p = particles.get(i);
			p.age += secondsElapsed;
			if (p.age >= p.lifetime) {
				particles.remove(i);
			} else {
				p.x += p.velocityX * secondsElapsed;
				p.y += p.velocityY * secondsElapsed;
			}
		}
		if (started) {
			pending += rate * secondsElapsed;
			for (; pending >= 1; pending--) {
				final Particle p = new Particle();
				p.x = x + random.nextFloat() * width;
				p.y = y + random.nextFloat() * height;
				p.lifetime = lifetime;
				onSpawn(p);
				particles.add(p);
			}
		}
	}

	/** Sets a new particle's velocity; by default it stays where it is made. */
	protected void onSpawn(final Particle particle) {
	}

	public void onDraw(final GL10 gl, final Camera camera) {
	}
}
