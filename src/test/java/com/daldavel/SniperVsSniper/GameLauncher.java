/*
 * Runs the start test through JUnit from a plain main method, so the game can be launched outside
 * a test task while Robolectric still hosts it. start() takes MainActivity through its whole
 * setup. It then calls WrapperRenderer by hand, creating the surface and drawing three frames,
 * since no GL thread exists to call it. Last, it pumps the main looper until an AlertDialog
 * appears and prints its title, message and visible buttons.
 */
package com.daldavel.SniperVsSniper;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;

import com.daldavel.wrapper.WrapperRenderer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the game as Android would, with Robolectric as the host, and plays the GL host's part.
 * Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {
	public static void main(String[] args) {
		// JUnitCore runs the class with its @RunWith runner, so Robolectric still hosts the test;
		// exit code 1 tells the shell that some failure occurred.
		Result result = new JUnitCore().run(GameLauncher.class);
		for (Failure failure : result.getFailures())
			System.out.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		WrapperRenderer renderer = WrapperRenderer.getInstance();
		renderer.onSurfaceCreated(null, null);
		for (int i = 0; i < 3; i++)
			renderer.onDrawFrame(null);
		// Polls at most 100 times, 20 ms apart (about two seconds), idling the main looper each
		// round so that posted dialog work runs; after 100 rounds it gives up without failing.
		for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		System.out.println("Dialog on screen: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
		for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE}) {
			Button button = dialog.getButton(which);
			if (button != null && button.getVisibility() == Button.VISIBLE)
				System.out.println("  button: " + button.getText());
		}
	}
}
