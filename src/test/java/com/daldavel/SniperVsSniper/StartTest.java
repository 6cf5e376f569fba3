/*
 * Checks start-up and the input path. It covers the first frame and initialize() reaching the
 * engine, the refused licence dialog's retry, buy and exit buttons, touches under each viewport
 * way, and keys. Each test calls launch() first and reads engineCalls() since the last mark. The
 * engine sees queued touches and keys only when frame() runs, which is why nativeUserInput lines
 * come before nativeRender.
 */
package com.daldavel.SniperVsSniper;

import static com.daldavel.SniperVsSniper.GameTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.bringmore.snipervsniper.R;
import com.daldavel.wrapper.WrapperEventHandler;
import com.daldavel.wrapper.WrapperJinterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startInitializesEngineAndDrawsFrames() {
		launch();
		frame();
		// After launch only the frame is logged, so nothing else reaches the engine by then.
		assertEquals(Arrays.asList("nativeRender"), engineCalls());
		WrapperJinterface.getInstance().initialize();
		assertTrue(engineCalls().contains("nativeInit 320 470"));
	}

	@Test
	public void licenceIsRefusedWithRetryBuyAndExit() {
		launch();
		activity.statusText.setText("asking");
		// Retry clears the status text and asks again; the check is refused again, so the same
		// dialog comes back.
		click(DialogInterface.BUTTON_POSITIVE);
		await(() -> activity.statusText.getText().length() == 0
				&& dialogMessage().equals(activity.getString(R.string.licensing_error)));

		click(DialogInterface.BUTTON_NEUTRAL);
		Intent market = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Buy opens the store page for the game's package.
		assertEquals("market://details?id=com.bringmore.snipervsniper", market.getDataString());
		long clicked = System.currentTimeMillis();
		await(() -> dialogMessage().equals(activity.getString(R.string.licensing_error)));
		// After buy, the dialog comes back no sooner than 2000 ms later.
		assertTrue(System.currentTimeMillis() - clicked >= 2000);
		click(DialogInterface.BUTTON_NEUTRAL);
		// A second buy opens nothing until the activity has been paused and resumed, as the next
		// lines show.
		assertNull(shadowOf(activity).getNextStartedActivity());
		await(() -> dialogMessage().equals(activity.getString(R.string.licensing_error)));
		controller.pause().resume();
		click(DialogInterface.BUTTON_NEUTRAL);
		assertEquals(market.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
		await(() -> dialogMessage().equals(activity.getString(R.string.licensing_error)));

		// The retry button is still there before exit, and only exit finishes the activity.
		assertTrue(dialog().getButton(DialogInterface.BUTTON_POSITIVE).isShown());
		assertFalse(activity.isFinishing());
		click(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void touchesReachEngineInEachViewPortWay() throws Exception {
		launch();
		WrapperJinterface.SetScreenSize(240, 400);
		WrapperEventHandler handler = WrapperEventHandler.getInstance();
		// way, offset of the game area, a real point outside it, and where that point ends the press
		int[][] ways = {{0, 0, 0, 100, 469, 100, 400}, {1, 40, 0, 310, 100, 240, 100},
				{2, 0, 35, 100, 469, 100, 400}, {3, 0, 70, 100, 10, 100, 0}};
		// Press, move and release lines carry the codes -2147483647, -2147483646 and -2147483645.
		// In way 1 the area is offset 40 px right, so a touch at 140,100 reaches the engine as
		// 100,100; ways 2 and 3 shift it down 35 and 70. A move outside is sent as a release
		// clamped to the 240 by 400 area, and the real release after it sends nothing. For
		// example, 310 minus 40 is 270, which gives 240, and in way 3, 10 minus 70 is -60, which
		// gives 0.
		for (int[] way : ways) {
			handler.setViewPortWay(way[0]);
			markLog();
			touch(MotionEvent.ACTION_DOWN, 100 + way[1], 100 + way[2]);
			Thread.sleep(50);
			touch(MotionEvent.ACTION_MOVE, 150 + way[1], 100 + way[2]);
			touch(MotionEvent.ACTION_UP, 150 + way[1], 100 + way[2]);
			touch(MotionEvent.ACTION_DOWN, 100 + way[1], 100 + way[2]);
			touch(MotionEvent.ACTION_MOVE, way[3], way[4]);
			touch(MotionEvent.ACTION_UP, way[3], way[4]);
			frame();
			assertEquals("way " + way[0], Arrays.asList("nativeUserInput -2147483647 100 100",
					"nativeUserInput -2147483646 150 100", "nativeUserInput -2147483645 150 100",
					"nativeUserInput -2147483647 100 100", "nativeUserInput -2147483645 " + way[5] + " " + way[6],
					"nativeRender"), engineCalls());
		}
		// With hold on, a touch sends no line before the frame.
		handler.setHoldEvent(true);
		markLog();
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		frame();
		assertEquals(Arrays.asList("nativeRender"), engineCalls());
	}

	@Test
	public void keysReachEngineAsEvents2And3() {
		launch();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_5));
		frame();
		// A key press and release arrive as events 2 and 3 carrying the Android keycode, 12 for
		// KEYCODE_5, and -1.
		assertEquals(Arrays.asList("nativeUserInput 2 12 -1", "nativeUserInput 3 12 -1", "nativeRender"), engineCalls());
	}
}
