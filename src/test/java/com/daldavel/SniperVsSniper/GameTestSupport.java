/*
 * Shared helpers the tests import statically. launch() brings MainActivity up and stops at the
 * licence dialog; after that, await() drives the main looper until a condition holds. touch(),
 * frame() and click() feed input, and engineCalls() returns the native log lines written since
 * markLog(). launch() sets the static controller and activity that every other helper reads, so it
 * must come first in each test.
 */
package com.daldavel.SniperVsSniper;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.bringmore.snipervsniper.R;
import com.daldavel.wrapper.WrapperEventHandler;
import com.daldavel.wrapper.WrapperJinterface;
import com.daldavel.wrapper.WrapperRenderer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Launches the game as Android would and plays the GL host's part; reads what the engine
 * stand-in printed (the test JVM's stderr, kept in $NATIVE_LOG).
 */
final class GameTestSupport {
	static ActivityController<MainActivity> controller;
	static MainActivity activity;
	private static long logMark;

	/** Starts the game, creates the GL surface and waits behind the licence dialog. */
	static MainActivity launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// the engine's state is static: a resume still pending from another test must not skip frames
		WrapperJinterface.runPaused = false;
		WrapperEventHandler handler = WrapperEventHandler.getInstance();
		// The input controls are switched off and events left queued by an earlier test are
		// drained, so this test's engineCalls() never show stale input.
		handler.setShowInputControls(false);
		while (!handler.isEventEmpty())
			handler.getEvent();
		// No GL thread runs here, so the surface is created by hand and frames come only from
		// frame().
		WrapperRenderer.getInstance().onSurfaceCreated(null, null);
		await(() -> dialogMessage().equals(activity.getString(R.string.licensing_error)));
		// The mark is taken after the dialog, so start-up output never counts in a test's
		// engineCalls().
		markLog();
		return activity;
	}

	static void await(BooleanSupplier condition) {
		// Runs up to 250 rounds of about 40 ms each, 20 ms on Robolectric's clock through
		// SystemClock.sleep plus 20 ms of real time, so roughly ten seconds in all. The looper
		// idles before each check so posted UI work has landed, and the real sleep lets other
		// threads get ahead.
		for (int i = 0; i < 250; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			SystemClock.sleep(20);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("timed out");
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static String dialogMessage() {
		AlertDialog dialog = dialog();
		// An empty string for no dialog or a dismissed one lets awaits that compare against a
		// message keep polling instead of throwing.
		return (dialog == null || !dialog.isShowing()) ? "" : shadowOf(dialog).getMessage().toString();
	}

	static void click(int which) {
		// Idles the looper after the click so the button's handler, and whatever it posts, has run
		// before the caller checks.
		dialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now and the meta state is 0, so each call is a
		// single-pointer event sent to wrapperView.
		activity.wrapperView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	static void frame() {
		WrapperRenderer.getInstance().onDrawFrame(null);
	}

	static void markLog() {
		logMark = new java.io.File(System.getenv("NATIVE_LOG")).length();
	}

	/** The engine stand-in's lines since the last mark. */
	static List<String> engineCalls() {
		try (RandomAccessFile file = new RandomAccessFile(System.getenv("NATIVE_LOG"), "r")) {
			// Reads only the bytes appended since logMark. String.split drops trailing empty
			// strings, so a final newline adds no entry, but an empty slice gives a list holding
			// one empty string.
			byte[] bytes = new byte[(int) (file.length() - logMark)];
			file.seek(logMark);
			file.readFully(bytes);
			return Arrays.asList(new String(bytes, "UTF-8").split("\n"));
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	/** Waits until the engine gets this call, from any thread. */
	static void awaitEngine(String call) {
		// Passes once the line appears anywhere after the mark, including earlier matches, so
		// callers call markLog() again between expected calls.
		await(() -> engineCalls().contains(call));
	}
}
