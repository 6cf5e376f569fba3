/*
 * Robolectric tests of the download setup. They make the engine's static calls on
 * WrapperJinterface and check the views, the dialog chain and the native calls that follow, using
 * the GameTestSupport helpers. wifi fakes the active network, and ShadowEnvironment sets the
 * storage state that the SD card notice's button reads.
 */
package com.daldavel.SniperVsSniper;

import static com.daldavel.SniperVsSniper.GameTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bringmore.snipervsniper.R;
import com.daldavel.wrapper.WrapperJinterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
	private static void showProgress() {
		launch();
		WrapperJinterface.ShowProgress();
		// ShowProgress posts its view work, so the test waits until the dialog on screen carries
		// the download notice.
		await(() -> dialogMessage().equals(activity.getString(R.string.download_notice)));
	}

	private static void wifi(boolean on) {
		ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
		// Builds a connected active network of type Wi-Fi or mobile, so the Wi-Fi checks see 1 or
		// 0.
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				on ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
	}

	private static void answer(int which, int expectedMessage) {
		// Presses a button on the dialog shown now and expects the next dialog in the chain to
		// carry expectedMessage.
		click(which);
		assertEquals(activity.getString(expectedMessage), dialogMessage());
	}

	@Test
	public void showProgressOpensDownloadScreen() {
		showProgress();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.backgroundImage).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.downloadView).getVisibility());
		// Before any SetProgressBar call, the text shows 0 of 0.
		assertEquals("Downloading game data: 0 / 0", ((TextView) activity.findViewById(R.id.progressText)).getText().toString());
		answer(DialogInterface.BUTTON_POSITIVE, R.string.sdcard_notice);
	}

	@Test
	public void storageAndWifiDecideTheWayToTheDownload() {
		showProgress();
		// Unmounted storage turns the SD card notice's OK into the storage error.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		activity.showDialog(MainActivity.Dialog_type_sdcard_notice);
		answer(DialogInterface.BUTTON_POSITIVE, R.string.sdcard_error);

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		wifi(true);
		activity.showDialog(MainActivity.Dialog_type_sdcard_notice);
		// Mounted storage with Wi-Fi leads to the Wi-Fi notice, whose OK starts the download in
		// the engine.
		answer(DialogInterface.BUTTON_POSITIVE, R.string.wifi_notice);
		click(DialogInterface.BUTTON_POSITIVE);
		awaitEngine("nativeDownloadProcess");

		// Without Wi-Fi the chain stops at the not-active dialog. Checking again returns to the
		// Wi-Fi notice once Wi-Fi is back; with Wi-Fi still off it shows the re-check dialog,
		// whose button downloads anyway.
		wifi(false);
		activity.showDialog(MainActivity.Dialog_type_sdcard_notice);
		answer(DialogInterface.BUTTON_POSITIVE, R.string.wifi_not_active);
		wifi(true);
		answer(DialogInterface.BUTTON_POSITIVE, R.string.wifi_notice);
		wifi(false);
		activity.showDialog(MainActivity.Dialog_type_wifi_not_active);
		answer(DialogInterface.BUTTON_POSITIVE, R.string.wifi_re_check);
		markLog();
		click(DialogInterface.BUTTON_POSITIVE);
		awaitEngine("nativeDownloadProcess");

		assertFalse(activity.isFinishing());
		// The shared exit button finishes the activity from any dialog in the chain.
		activity.showDialog(MainActivity.Dialog_type_wifi_not_active);
		click(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void progressShowsInBarAndText() {
		showProgress();
		ProgressBar bar = activity.findViewById(R.id.progressBar);
		TextView text = activity.findViewById(R.id.progressText);
		WrapperJinterface.SetProgressBar(30, 120);
		// Waits until the posted update reaches the bar; 30 of 120 then also shows in the text.
		await(() -> bar.getProgress() == 30 && bar.getMax() == 120);
		assertEquals("Downloading game data: 30 / 120", text.getText().toString());
		// Progress equal to the max fills the bar: 120 of 120.
		WrapperJinterface.SetProgressBar(120, 120);
		await(() -> bar.getProgress() == 120);
		assertEquals("Downloading game data: 120 / 120", text.getText().toString());
	}

	@Test
	public void exitButtonStopsEngineAndFinishes() {
		showProgress();
		View exit = activity.findViewById(R.id.exitButton);
		// The exit button stays hidden until the engine calls ShowExitButton.
		assertEquals(View.GONE, exit.getVisibility());
		WrapperJinterface.ShowExitButton();
		await(() -> exit.isShown());
		exit.performClick();
		// The click must call nativeDone in the engine before the activity finishes.
		awaitEngine("nativeDone");
		await(() -> activity.isFinishing());
	}

	@Test
	public void downloadErrorOffersRetry() {
		launch();
		WrapperJinterface.ShowDownloadErrorDialog();
		await(() -> dialogMessage().equals(activity.getString(R.string.download_error)));
		// Retry from the error dialog starts the download in the engine again without going
		// through the notices.
		click(DialogInterface.BUTTON_POSITIVE);
		awaitEngine("nativeDownloadProcess");
	}

	@Test
	public void hideReleasesGameAndSkinTurnsBackground() {
		showProgress();
		ImageView background = activity.findViewById(R.id.backgroundImage);
		// Skin 1 both turns the background a quarter turn and sets its drawable level to 1.
		WrapperJinterface.SetSkinProperty(1);
		await(() -> background.getRotation() == 90f);
		assertEquals(1, background.getDrawable().getLevel());
		touch(MotionEvent.ACTION_DOWN, 10, 10);
		WrapperJinterface.HideDownloadView();
		await(() -> activity.findViewById(R.id.downloadView).getVisibility() == View.GONE);
		assertEquals(View.GONE, background.getVisibility());
		touch(MotionEvent.ACTION_DOWN, 10, 10);
		frame();
		// After the download view is hidden, a press at 10, 10 reaches nativeUserInput with the
		// press type 0x80000001, which is -2147483647 as a signed int.
		assertTrue(engineCalls().contains("nativeUserInput -2147483647 10 10"));
	}
}
