package com.valberia.devilhunter;

import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.valberia.devilhunter.host.GameHost;

import ads.GameSounds;
import engine.FrameRecorder;
import sprites.AnimatedSprite;
import sprites.BaseSprite;
import text.TextLabel;

/**
 * GameApp run as a player runs it: started, touched and keyed on its surface, the clock moved on,
 * and what a frame draws read back.
 */
public class GameRun {

	public final ActivityController<GameApp> controller;
	public final GameApp app;
	private final View surface;

	private GameRun() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		// The sound library lives as long as the process; each run starts with its switches on.
		if (!GameSounds.INSTANCE.isSoundOn())
			GameSounds.INSTANCE.toggleSound();
		if (!GameSounds.INSTANCE.isMusicOn())
			GameSounds.INSTANCE.toggleMusic();
		controller = Robolectric.buildActivity(GameApp.class).setup();
		app = controller.get();
		surface = app.findViewById(R.id.game_view);
	}

	/** Starts the game: its splash shows. */
	public static GameRun starting() {
		return new GameRun();
	}

	/** Starts the game and waits for the level map. */
	public static GameRun start() {
		final GameRun run = new GameRun();
		run.idle(1500);
		return run;
	}

	/** Closes the game as the system does, and starts it again. */
	public GameRun restart() {
		controller.pause().stop().destroy();
		return start();
	}

	public void idle(final long millis) {
		GameHost.idle(millis);
	}

	public void tap(final float x, final float y) {
		drag(x, y, x, y, 2);
		idle(350);
	}

	public void drag(final float x1, final float y1, final float x2, final float y2, final int steps) {
		GameHost.touch(surface, x1, y1, x2, y2, steps);
	}

	public void back() {
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(100);
	}

	/** What a frame draws now. */
	public List<FrameRecorder.Drawn> frame() {
		final FrameRecorder recorder = new FrameRecorder();
		app.getEngine().onDrawFrame(recorder.getGL());
		return recorder.getDrawn();
	}

	/** The drawn sprites of a texture file, in drawing order. */
	public List<FrameRecorder.Drawn> drawn(final String texture) {
		final List<FrameRecorder.Drawn> found = new ArrayList<FrameRecorder.Drawn>();
		for (FrameRecorder.Drawn drawn : frame())
			if (drawn.entity instanceof BaseSprite && ((BaseSprite) drawn.entity).getTextureRegion() != null
					&& ((BaseSprite) drawn.entity).getTextureRegion().getSource().equals(texture + ".tex"))
				found.add(drawn);
		return found;
	}

	/** The text of the first drawn label of the class whose top lies from one height to the other. */
	public String text(final String type, final float top, final float bottom) {
		for (FrameRecorder.Drawn drawn : frame())
			if (drawn.entity.getClass().getSimpleName().equals(type) && drawn.y >= top && drawn.y < bottom)
				return ((TextLabel) drawn.entity).getText();
		return null;
	}

	public static int tile(final FrameRecorder.Drawn drawn) {
		return ((AnimatedSprite) drawn.entity).getTileIndex();
	}

	/** Taps the middle of a drawn sprite. */
	public void tap(final FrameRecorder.Drawn drawn) {
		tap(drawn.x + drawn.width / 2, drawn.y + drawn.height / 2);
	}

	/** From the map, the level select; then the level of the first page's cell, played. */
	public void playLevel(final int cell) {
		tap(drawn("button_play").get(0));
		idle(1000);
		tap(drawn("level_nail_bg").get(cell));
		idle(2500);
	}
}
