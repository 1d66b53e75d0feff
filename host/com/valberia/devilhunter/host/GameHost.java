/*
 * Drives the game activity under Robolectric from a script on standard input and prints what it
 * sees. play() copies saved preference files into the app's data directory, builds and sets up the
 * activity, then reads commands until end of input, quit, or the activity finishing. run() turns
 * each command into touches, key events, clock advances or a screen dump, and after every command
 * the activities the app asked to start are printed. main() runs play() as a JUnit test and turns
 * its outcome into the exit code. At the end the activity is torn down and the preference files
 * are copied back.
 */
package com.valberia.devilhunter.host;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.valberia.devilhunter.GameApp;
import com.valberia.devilhunter.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import event.ActionEvent;
import engine.FrameRecorder;
import sprites.AnimatedSprite;
import sprites.BaseSprite;
import text.TextLabel;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs GameApp in its host, Robolectric, on an 800 x 480 landscape screen, and plays it by the
 * commands read from standard input, one a line: tap X Y, drag X1 Y1 X2 Y2, back, wait SECONDS,
 * screen, quit. The app's preferences are kept in target/host-data between runs, as a device
 * keeps them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w800dp-h480dp-land-mdpi")
public class GameHost {

	/**
	 * Relative to the working directory; copied in before the activity is built and back out after
	 * it is destroyed.
	 */
	private static final File SAVED = new File("target/host-data/shared_prefs");
	private static final PrintStream out = System.out;

	public static void main(final String[] args) {
		// Going through JUnitCore lets the runner set up Robolectric's Android environment; an
		// exception in play(), such as a malformed number in a command, becomes a failure here and
		// exit code 1.
		final Result result = JUnitCore.runClasses(GameHost.class);
		for (Failure failure : result.getFailures())
			System.err.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	private ActivityController<GameApp> controller;
	private View surface;

	@Test
	public void play() throws IOException {
		// Every media source is given media info of 3,600,000 ms (one hour) and no preparation
		// delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		final File prefs = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, "shared_prefs");
		// Must come before the activity is built so that preferences read at startup see the saved
		// values; on a first run SAVED does not exist and nothing is copied.
		copy(SAVED, prefs);
		controller = Robolectric.buildActivity(GameApp.class).setup();
		surface = controller.get().findViewById(R.id.game_view);
		final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		// The finishing check runs after each line is read, so the loop stops once a command such
		// as back has closed the activity.
		while ((line = in.readLine()) != null && !controller.get().isFinishing()) {
			final String[] words = line.trim().split("\\s+");
			// A blank line trims to one empty word and is skipped, as is any line whose first word
			// starts with #.
			if (words[0].isEmpty() || words[0].startsWith("#"))
				continue;
			if (words[0].equals("quit"))
				break;
			run(words);
			// Drains every start request the command caused, so each is printed once.
			for (Intent intent; (intent = shadowOf(controller.get()).getNextStartedActivity()) != null;)
				out.println("started: " + describe(intent));
		}
		if (controller.get().isFinishing())
			out.println("finished");
		// Pause, stop and destroy run in order before the copy back, so the copy sees the
		// preference files as left after destroy.
		controller.pause().stop().destroy();
		copy(prefs, SAVED);
	}

	private void run(final String[] words) {
		switch (words[0]) {
		case "tap":
			// A tap is a two-step drag from a point to itself: down, one move at the same point,
			// up, in 32 ms of clock time.
			touch(toFloat(words[1]), toFloat(words[2]), toFloat(words[1]), toFloat(words[2]), 2);
			break;
		case "drag":
			// Ten steps: down, nine moves evenly spaced up to the end point, up; 160 ms of clock
			// time.
			touch(toFloat(words[1]), toFloat(words[2]), toFloat(words[3]), toFloat(words[4]), 10);
			break;
		case "back":
			// As on a device, the key goes to the dialog in front when one shows.
			Window.Callback front = controller.get();
			// The last shown dialog that is still showing gets the key; with none, the activity
			// does.
			for (Dialog dialog : ShadowDialog.getShownDialogs())
				if (dialog.isShowing())
					front = dialog;
			front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			idle(20);
			break;
		case "wait":
			// Seconds as a decimal, truncated to whole milliseconds: wait 1.5 idles 1500 ms.
			idle((long) (toFloat(words[1]) * 1000));
			break;
		case "screen":
			printScreen();
			break;
		default:
			out.println("unknown command: " + words[0]);
		}
	}

	private static float toFloat(final String s) {
		return Float.parseFloat(s);
	}

	/** Moves the clock on, so that what waits on the main looper runs. */
	public static void idle(final long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void touch(final float x1, final float y1, final float x2, final float y2, final int steps) {
		touch(surface, x1, y1, x2, y2, steps);
	}

	/** A finger down on the view, moved in steps of 16 ms, and up. */
	public static void touch(final View view, final float x1, final float y1, final float x2, final float y2, final int steps) {
		// One down time for the whole gesture; each event's own time is read when it is sent and
		// grows with every idle.
		final long down = SystemClock.uptimeMillis();
		send(view, down, MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i < steps; i++) {
			idle(16);
			// Linear steps from start to end: for steps = 10 from x 0 to 90 the moves fall at 10,
			// 20 and on to 90, the last on the end point.
			send(view, down, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / (steps - 1), y1 + (y2 - y1) * i / (steps - 1));
		}
		send(view, down, MotionEvent.ACTION_UP, x2, y2);
		idle(16);
	}

	private static void send(final View view, final long down, final int action, final float x, final float y) {
		final MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	private void printScreen() {
		final FrameRecorder frame = new FrameRecorder();
		// Renders one frame into a recorder instead of the screen and prints each recorded draw in
		// order.
		controller.get().getEngine().onDrawFrame(frame.getGL());
		for (FrameRecorder.Drawn drawn : frame.getDrawn()) {
			final ActionEvent entity = drawn.entity;
			final StringBuilder line = new StringBuilder(entity.getClass().getSimpleName());
			// Position and size are rounded to whole numbers, and alpha below to two decimals.
			line.append(String.format(" at %.0f,%.0f size %.0fx%.0f", drawn.x, drawn.y, drawn.width, drawn.height));
			if (entity instanceof BaseSprite && ((BaseSprite) entity).getTextureRegion() != null)
				line.append(' ').append(((BaseSprite) entity).getTextureRegion().getSource());
			if (entity instanceof AnimatedSprite)
				line.append(" tile ").append(((AnimatedSprite) entity).getTileIndex());
			if (entity instanceof TextLabel)
				line.append(" text \"").append(((TextLabel) entity).getText()).append('"');
			out.println(line.append(String.format(" alpha %.2f", entity.getAlpha())));
		}
		// Then each child view of the two ad containers, named by the container's resource entry
		// name.
		for (int id : new int[] { R.id.ad_layout_top, R.id.ad_layout_bottom }) {
			final ViewGroup group = controller.get().findViewById(id);
			for (int i = 0; i < group.getChildCount(); i++)
				out.println("ad view in " + controller.get().getResources().getResourceEntryName(id) + ": "
						+ group.getChildAt(i).getClass().getSimpleName());
		}
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog.isShowing())
				out.println("dialog: " + describe(dialog));
	}

	private static String describe(final Intent intent) {
		// A chooser wraps the real intent in EXTRA_INTENT and is printed as the wrapped action and
		// its text; any other intent prints as action and data URI.
		final Intent shared = intent.getParcelableExtra(Intent.EXTRA_INTENT);
		return shared != null ? "choose an app to " + shared.getAction() + " \"" + shared.getStringExtra(Intent.EXTRA_TEXT) + '"'
				: intent.getAction() + " " + intent.getData();
	}

	private static String describe(final Dialog dialog) {
		if (dialog instanceof android.app.AlertDialog)
			return String.valueOf(shadowOf((android.app.AlertDialog) dialog).getTitle());
		final View content = dialog.findViewById(android.R.id.content);
		// Other dialogs print the text of a TextView that is the first child of their content,
		// else their class name.
		return content instanceof ViewGroup && ((ViewGroup) content).getChildAt(0) instanceof TextView
				? String.valueOf(((TextView) ((ViewGroup) content).getChildAt(0)).getText()) : dialog.getClass().getSimpleName();
	}

	private static void copy(final File from, final File to) throws IOException {
		final File[] files = from.listFiles();
		// A missing source directory, as before the first save, copies nothing.
		if (files == null)
			return;
		to.mkdirs();
		// Flat copy that replaces files of the same name; files only in the destination stay.
		for (File file : files)
			Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
