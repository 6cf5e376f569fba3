/*
 * Wraps the native game engine and keeps the state that the UI thread, the GL thread and the
 * engine share in static fields. Work for the engine is wrapped in runnables queued to the GL view
 * so that the natives run there, and the engine's calls back into Java post runnables to the UI
 * thread. initialize must run once the surface exists, before run is called for each frame.
 * onPause stops frames through runPaused.
 */
package com.daldavel.wrapper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;

/**
 * Singleton bridge to the game's native library. The natives are called on the GL thread; the
 * static methods below them are the calls the engine makes back into Java.
 */
public class WrapperJinterface {
	private static WrapperJinterface wrapperJinterface = new WrapperJinterface();

	static {
		// Loads the library once, when the class is first used, so the natives below are bound
		// before any call.
		System.loadLibrary("wrapper");
	}

	public static WrapperActivity activity;
	public static GLSurfaceView wrapperView;
	public static WrapperData wrapperData = WrapperData.getInstance();
	public static SoundManager soundManager = SoundManager.getInstance();
	public static WrapperEventHandler wrapperEventHandler = WrapperEventHandler.getInstance();

	/**
	 * inNative is set once the engine runs and cleared by PauseRunnable; frames are skipped while
	 * runPaused is set, from the activity's pause until ResumeRunnable.
	 */
	public static boolean inNative = false;
	public static boolean runPaused = false;

	// the input box: shown or not, the engine's callback id, the answer and the original text
	public static boolean IsShowInputControls = false;
	public static int cbUserInput = 0;
	public static String userInputString = null;
	public static String userInputStringOrigin = null;

	// the clock the engine reads, in milliseconds
	public static long curTime = 0;

	// the game's drawing size, which the engine sets
	private static int screenWidth = 0;
	private static int screenHeight = 0;

	// the music that played when the activity paused
	public int pauseBGMID = -1;

	private WrapperJinterface() {}

	public static WrapperJinterface getInstance() {
		return wrapperJinterface;
	}

	public static native void nativeInit(int width, int height);
	public static native void nativeRender();
	public static native void nativePause();
	public static native void nativeResume();
	public static native void nativeDone();
	public static native void nativeDownloadProcess();
	public static native void nativeUserInput(int code, int x, int y);
	public static native void nativeDefaultUserInput(int cb, String text, int length);
	public static native void nativeBillCB(int code, int value);

	public void setActivity(WrapperActivity activity) {
		WrapperJinterface.activity = activity;
		wrapperView = activity.wrapperView;
	}

	/**
	 * Surface created: the game draws at the view's size until the engine sets its own.
	 */
	public void initialize() {
		// The size comes from the view, so this must run after layout. The engine may replace it
		// with SetScreenSize: for a 1280x720 view and SetScreenSize(800, 480), GetScreenWidth
		// returns 800 while GetRealScreenWidth still gives 1280.
		screenWidth = GetRealScreenWidth();
		screenHeight = GetRealScreenHeight();
		UpdateCurTime();
		nativeInit(screenWidth, screenHeight);
		// inNative is set only after nativeInit returns.
		inNative = true;
	}

	/**
	 * One frame: the queued input events first, then the engine draws.
	 */
	public void run() {
		// While paused the frame does nothing, so queued input waits in the handler until frames
		// run again.
		if (runPaused)
			return;
		UpdateCurTime();
		// Every event queued since the previous frame is handed over before drawing.
		while (!wrapperEventHandler.isEventEmpty()) {
			EventItem event = wrapperEventHandler.getEvent();
			nativeUserInput(event.type, event.x, event.y);
		}
		nativeRender();
	}

	public void onPause() {
		pauseBGMID = soundManager.GetCurrentPlaying(true);
		soundManager.SoundPause(pauseBGMID);
		// runPaused is set at once on the calling thread, while the engine's own pause is queued
		// to run on the GL thread.
		runPaused = true;
		wrapperView.queueEvent(new PauseRunnable());
	}

	public void onResume() {
		new ResumeDelayThread(this).start();
	}

	public void callNativeUserInput(int code, int x, int y) {
		// Queued rather than called, so the native runs on the GL thread between frames.
		wrapperView.queueEvent(new UserInputRunnable(code, x, y));
	}

	public void callNativeDownloadProcess() {
		wrapperView.queueEvent(new DownloadProcessRunnable());
	}

	public void callNativeForceStopDownload() {
		wrapperView.queueEvent(new DoneRunnable());
	}

	public void callNativeDefaultUserInput() {
		wrapperView.queueEvent(new DefaultUserInputRunnable());
	}

	public void callNativeBillCB(int code, int value) {
		// Billing results from the UI thread or a socket thread reach the engine on the GL thread.
		// A full read of 8 bytes becomes nativeBillCB(2, 8).
		wrapperView.queueEvent(new BillCallbackRunnable(code, value));
	}

	public static void UpdateCurTime() {
		// Refreshed at init and at the start of each unpaused frame, so one value covers a whole
		// frame.
		curTime = System.currentTimeMillis();
	}

	public static int GetScreenWidth() {
		return screenWidth;
	}

	public static int GetScreenHeight() {
		return screenHeight;
	}

	public static int GetRealScreenWidth() {
		// The view's laid-out width, which is 0 before layout.
		return wrapperView.getWidth();
	}

	public static int GetRealScreenHeight() {
		return wrapperView.getHeight();
	}

	public static int GetActiveWifi() {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// 1 only when the active network is a connected Wi-Fi one; connected mobile data gives 0,
		// as wifi(false) in the download test shows.
		return (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI) ? 1 : 0;
	}

	/**
	 * Following methods are called by the engine.
	 */
	public static void SetScreenSize(int width, int height) {
		// From here on, GetScreenWidth and GetScreenHeight return the engine's size instead of the
		// view's.
		screenWidth = width;
		screenHeight = height;
	}

	public static void ShowProgress() {
		// Called on the engine's thread, so each of these posts its view work to the UI thread;
		// the test shows ShowProgress leads to the download notice dialog.
		activity.runOnUiThread(new ShowProgressRunnable());
	}

	public static void SetProgressBar(int progress, int max) {
		activity.runOnUiThread(new ProgressBarRunnable(progress, max));
	}

	public static void ShowExitButton() {
		activity.runOnUiThread(new ShowExitButtonRunnable());
	}

	public static void HideDownloadView() {
		activity.runOnUiThread(new HideDownloadViewRunnable());
	}

	public static void ShowDownloadErrorDialog() {
		activity.runOnUiThread(new ShowDialogRunnable());
	}

	public static void SetSkinProperty(int skin) {
		activity.runOnUiThread(new SkinPropertyRunnable(skin));
	}

	public static void ShowInputControls(boolean isShow, int cb, String text) {
		// The statics are set before posting, so they are in place when the UI thread runs the
		// runnable; MainActivity.showInputControls fills the box from userInputStringOrigin.
		IsShowInputControls = isShow;
		cbUserInput = cb;
		userInputStringOrigin = text;
		activity.runOnUiThread(new ShowInputControlsRunnable());
	}
}
