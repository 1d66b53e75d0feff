package engine;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.function.Consumer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import camera.Camera;
import input.TouchEvent;
import layer.Layer;

import org.anddev.andengine.engine.options.EngineOptions;

/**
 * Stand-in for the 2D engine. It ticks on the main looper at its frames per second; each tick
 * calls the update hook onUpdate(nanoseconds), which runs the work queued for the update thread
 * and updates the current scene. Touches go to the current scene. There is no renderer.
 */
public class AssetSource {

	/** Keeps the textures loaded into the engine. */
	public static class TextureManager {
		private final HashSet<Object> loaded = new HashSet<Object>();

		public synchronized void loadTexture(final Object texture) {
			loaded.add(texture);
		}

		public synchronized void unloadTexture(final Object texture) {
			loaded.remove(texture);
		}

		public synchronized int getLoadedTextureCount() {
			return loaded.size();
		}
	}

	/** Holds the engine's updates while paused. */
	public static class PauseHandler {
		private boolean paused = false;

		public void pause() {
			paused = true;
		}

		public void resume() {
			paused = false;
		}

		public boolean isPaused() {
			return paused;
		}
	}

	private final EngineOptions options;
	private final long frameMillis;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ArrayList<Runnable> updateQueue = new ArrayList<Runnable>();
	private final TextureManager textureManager = new TextureManager();
	private final PauseHandler pauseHandler = new PauseHandler();
	private Consumer<Exception> failureHandler = null;
	private Layer scene = null;
	private boolean running = false;
	private long lastTick;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (!running)
				return;
			final long now = SystemClock.uptimeMillis();
			final long elapsed = now - lastTick;
			lastTick = now;
			if (!pauseHandler.isPaused()) {
				try {
					onUpdate(elapsed * 1000000L);
				} catch (Exception e) {
					stop();
					if (failureHandler != null)
						failureHandler.accept(e);
					return;
				}
			}
			handler.postDelayed(this, frameMillis);
		}
	};

	public AssetSource(final EngineOptions options, final int framesPerSecond) {
		this.options = options;
		this.frameMillis = Math.max(1, 1000 / framesPerSecond);
	}

	/** The update hook: runs the queued update-thread work, then updates the current scene. */
	public void onUpdate(final long nanosElapsed) throws InterruptedException {
		final ArrayList<Runnable> queued;
		synchronized (updateQueue) {
			queued = new ArrayList<Runnable>(updateQueue);
			updateQueue.clear();
		}
		for (int i = 0; i < queued.size(); i++)
			queued.get(i).run();
		if (scene != null)
			scene.onUpdate(nanosElapsed / 1000000000f);
	}

	/** Draws the current scene with the given GL. */
	public void onDrawFrame(final GL10 gl) {
		if (scene != null)
			scene.onDraw(gl, getCamera());
	}

	public void start() {
		if (running)
			return;
		running = true;
		lastTick = SystemClock.uptimeMillis();
		handler.postDelayed(tick, frameMillis);
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(tick);
	}

	/** Told of a failure in a tick; the engine stops. */
	public void setFailureHandler(final Consumer<Exception> failureHandler) {
		this.failureHandler = failureHandler;
	}

	public void runOnUpdateThread(final Runnable runnable) {
		synchronized (updateQueue) {
			updateQueue.add(runnable);
		}
	}

	public Layer getScene() {
		return scene;
	}

	public void setScene(final Layer scene) {
		this.scene = scene;
	}

	public Camera getCamera() {
		return options.getCamera();
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public PauseHandler getPauseHandler() {
		return pauseHandler;
	}

	/** Hands a touch on the surface to the current scene: down 0, up 1 (and cancel), move 2. */
	public boolean onTouch(final MotionEvent motionEvent) {
		if (scene == null)
			return false;
		final int action = motionEvent.getActionMasked() == MotionEvent.ACTION_CANCEL
				? MotionEvent.ACTION_UP : motionEvent.getActionMasked();
		if (action > MotionEvent.ACTION_MOVE)
			return false;
		scene.onSceneTouchEvent(new TouchEvent(action, motionEvent.getX(), motionEvent.getY(), motionEvent));
		return true;
	}
}
