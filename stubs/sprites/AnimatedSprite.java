package sprites;

import java.util.Arrays;

import buffers.Vertices;
import game.texture.TiledTextureRegion;
import textures.TextureRegion;

/**
 * Stand-in for the 2D engine's tiled, animated sprite. It shows the tile it is set to; an
 * animation steps through a range of tiles by the frame durations (milliseconds) it is given,
 * loops or stops after its count of repeats, and tells its listener when it stops.
 */
public class AnimatedSprite extends BaseSprite {

	private int tileIndex = 0;
	private boolean running = false;
	private long[] durations;
	private int firstTile;
	private int lastTile;
	private int loopsLeft;
	private float frameTime;
	private AnimationListener listener;

	public AnimatedSprite(final float x, final float y, final TextureRegion textureRegion) {
		this(x, y, textureRegion, null);
	}

	public AnimatedSprite(final float x, final float y, final TextureRegion textureRegion, final Vertices vertices) {
		super(x, y, widthOf(textureRegion), heightOf(textureRegion), textureRegion, vertices);
	}

	public int getTileCount() {
		final TextureRegion region = getTextureRegion();
		return region instanceof TiledTextureRegion ? ((TiledTextureRegion) region).getTileCount() : 1;
	}

	public int getTileIndex() {
		return tileIndex;
	}

	public void setTileIndex(final int tileIndex) {
		this.tileIndex = tileIndex;
	}

	/** How far the scaled sprite sits inside its full height. */
	public float getInset() {
		return getHeight() - getHeightScaled();
	}

	public boolean isAnimationRunning() {
		return running;
	}

	public void animate(final long frameDuration, final boolean loop) {
		animate(frameDuration, loop, null);
	}

	public void animate(final long frameDuration, final int loopCount) {
		animate(each(frameDuration), 0, getTileCount() - 1, loopCount, null);
	}

	public void animate(final long frameDuration, final boolean loop, final AnimationListener listener) {
		animate(each(frameDuration), 0, getTileCount() - 1, loop ? -1 : 0, listener);
	}

	public void animate(final long[] durations, final int firstTile, final int lastTile, final boolean loop) {
		animate(durations, firstTile, lastTile, loop ? -1 : 0, null);
	}

	/** loopCount is the number of repeats after the first run; -1 repeats for ever. */
	public void animate(final long[] durations, final int firstTile, final int lastTile, final int loopCount) {
		animate(durations, firstTile, lastTile, loopCount, null);
	}

	private long[] each(final long frameDuration) {
		final long[] durations = new long[Math.max(1, getTileCount())];
		Arrays.fill(durations, frameDuration);
		return durations;
	}

	private void animate(final long[] durations, final int firstTile, final int lastTile, final int loopCount,
			final AnimationListener listener) {
		this.durations = durations;
		this.firstTile = firstTile;
		this.lastTile = lastTile;
		this.loopsLeft = loopCount;
		this.listener = listener;
		frameTime = 0;
		tileIndex = firstTile;
		running = true;
	}

	@Override
	protected void onManagedUpdate(final float secondsElapsed) {
		super.onManagedUpdate(secondsElapsed);
		if (!running)
			return;
		frameTime += secondsElapsed * 1000;
		while (running) {
			final long duration = durations[(tileIndex - firstTile) % durations.length];
			if (frameTime < duration)
				break;
			// A frame of no length takes one update, so the loop always ends.
			frameTime = duration > 0 ? frameTime - duration : 0;
			step();
			if (duration <= 0)
				break;
		}
	}

	private void step() {
		if (tileIndex < lastTile) {
			tileIndex++;
		} else if (loopsLeft != 0) {
			if (loopsLeft > 0)
				loopsLeft--;
			tileIndex = firstTile;
		} else {
			running = false;
			if (listener != null)
				listener.onAnimationEnd(this);
		}
	}
}
