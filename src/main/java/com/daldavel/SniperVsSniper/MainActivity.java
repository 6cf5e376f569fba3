/*
 * The game's single activity: onCreate builds the views and hands the activity to the wrapper
 * singletons, and lifecycle and key events are forwarded to the engine bridge. A chain of dialogs
 * leads from the download notice to the data download. The engine calls the download view, input
 * box, text field and billing methods from its own thread. View work is posted with runOnUiThread,
 * and answers the engine waits for are queued back to the GL thread through WrapperJinterface.
 * Text fields are kept by id in the inherited g_ arrays, where g_checkflag marks the ids that have
 * a live field.
 */
package com.daldavel.SniperVsSniper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.vending.licensing.LicenseChecker;
import com.bringmore.snipervsniper.R;
import com.daldavel.wrapper.WrapperActivity;
import com.daldavel.wrapper.WrapperJinterface;
import com.daldavel.wrapper.WrapperRenderer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class MainActivity extends WrapperActivity {
	/**
	 * Set in onCreate and read by the static sendBootRequest, so an activity must have been
	 * created before a boot request is sent.
	 */
	public static MainActivity instance = null;

	// result codes handed to the engine with nativeBillCB
	static final int NETBILL_CB_CONNECT = 1;
	static final int NETBILL_CB_READ = 2;
	static final int NETBILL_CB_WRITE = 3;

	TextView statusText;
	private ImageView backgroundImage;
	private View downloadView;
	private TextView progressText;
	private ProgressBar progressBar;
	private Button exitButton;
	private View inputBox;
	/**
	 * Set by InitializeProgressStatus; ProgressBarStatus fills its two integer slots with the done
	 * count, then the maximum.
	 */
	private String progressFormat;

	/**
	 * The one billing connection, null when none is open. NetBillSocketConnect replaces it,
	 * NetBillSocketClose closes and clears it, and each read or write thread gets the socket that
	 * is current when the thread starts.
	 */
	private Socket billSocket = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// The layout must be set before the findViewById calls below, which would otherwise return
		// null.
		setContentView(R.layout.main);

		wrapperView = (GLSurfaceView) findViewById(R.id.wrapperView);
		wrapperView.setRenderer(WrapperRenderer.getInstance());
		wrapperView.setOnTouchListener(wrapperEventHandler);
		wrapperView.setOnFocusChangeListener(new ResetPointCountFocusListener(this));

		statusText = (TextView) findViewById(R.id.statusText);
		backgroundImage = (ImageView) findViewById(R.id.backgroundImage);
		downloadView = findViewById(R.id.downloadView);
		progressText = (TextView) findViewById(R.id.progressText);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		exitButton = (Button) findViewById(R.id.exitButton);
		inputBox = findViewById(R.id.inputBox);
		findViewById(R.id.userinput).setOnKeyListener(new InputKeyListener(this));
		findViewById(R.id.inputOk).setOnClickListener(new SubmitInputClickListener(this));
		findViewById(R.id.inputCancel).setOnClickListener(new ResetInputClickListener(this));

		// WrapperJinterface.setActivity copies wrapperView, so these calls must follow the
		// assignment of wrapperView above.
		wrapperJinterface.setActivity(this);
		wrapperData.setActivity(this);
		soundManager.setActivity(this);
		wrapperStatistics.setActivity(this);
		wrapperUserDefined.setActivity(this);

		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		previousMediaVolInGame = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		accelerometer_sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		wrapperEventHandler.setViewPortWay(0);
		checkLicense();
	}

	@Override
	protected void onResume() {
		super.onResume();
		isGoingtostartActivity = false;
		wrapperData.setAppRunning(true);
		wrapperView.onResume();
		wrapperJinterface.onResume();
		new SaveMediaVolumeThread(this).start();
		sensorManager.registerListener(gyroManager, accelerometer_sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	protected void onPause() {
		super.onPause();
		wrapperData.setAppRunning(false);
		// WrapperJinterface.onPause sets runPaused at once, so frames stop before the view itself
		// pauses; the engine's own pause is queued to the GL thread.
		wrapperJinterface.onPause();
		wrapperView.onPause();
		new RestoreMediaVolumeThread(this).start();
		sensorManager.unregisterListener(gyroManager);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		new ExitAppThread().start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		wrapperEventHandler.getKeyDown(keyCode);
		// Returning true consumes every key, back included, so the platform's default action for
		// it does not run.
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		wrapperEventHandler.getKeyUp(keyCode);
		return true;
	}

	/**
	 * Licence
	 */
	void checkLicense() {
		new LicenseChecker().checkAccess(new LicenseCallback(this));
	}

	// called by the licence callback, off the UI thread
	void clickTryAgainBtn(String message) {
		// Both runnables are posted in this order, so the status text is set before the licence
		// dialog opens.
		runOnUiThread(new SetStatusTextRunnable(this, message));
		runOnUiThread(new ShowLicenseDialogRunnable(this));
	}

	private AlertDialog.Builder dialogBuilder(int message) {
		// Every dialog gets this title, cannot be cancelled, and has an exit button as its
		// negative button; the download test shows that pressing it finishes the activity.
		return new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(message).setCancelable(false)
				.setNegativeButton(R.string.exit, new FinishActivityListener(this));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Positive buttons chain the download setup: the download notice leads to the SD card
		// notice, which leads to the storage error, the Wi-Fi notice or the Wi-Fi-not-active
		// dialog. The Wi-Fi notice and the re-check dialog start the download.
		switch (id) {
		case Dialog_type_License:
			return dialogBuilder(R.string.download_notice).setPositiveButton(R.string.ok, new ShowSdcardNoticeListener(this)).create();
		case Dialog_type_sdcard_notice:
			return dialogBuilder(R.string.sdcard_notice).setPositiveButton(R.string.ok, new StorageWifiDialogListener(this)).create();
		case Dialog_type_sdcard_error:
			return dialogBuilder(R.string.sdcard_error).create();
		case Dialog_type_wifi_notice:
			return dialogBuilder(R.string.wifi_notice).setPositiveButton(R.string.ok, new StartDownloadListener(this)).create();
		case Dialog_type_wifi_not_active:
			return dialogBuilder(R.string.wifi_not_active).setPositiveButton(R.string.check_again, new WifiCheckDialogListener(this)).create();
		case Dialog_type_wifi_re_check:
			return dialogBuilder(R.string.wifi_re_check).setPositiveButton(R.string.continue_download, new ResumeDownloadListener(this)).create();
		case Dialog_type_download_error:
			return dialogBuilder(R.string.download_error).setPositiveButton(R.string.retry, new RetryDownloadListener(this)).create();
		case Dialog_Google_Licensing_Error:
			return dialogBuilder(R.string.licensing_error).setPositiveButton(R.string.retry, new LicenseRetryListener(this))
					.setNeutralButton(R.string.buy, new OpenMarketListener(this)).setOnKeyListener(new ConsumeKeyListener()).create();
		}
		return null;
	}

	/**
	 * Download view
	 */
	@Override
	public void InitializeProgressStatus(String FormatString) {
		progressFormat = FormatString;
		// Starts the bar and the text at 0 of 0 until the engine reports progress.
		ProgressBarStatus(0, 0);
	}

	@Override
	public void ProgressBarStatus(int progressStatus, int maxSize) {
		// The maximum is set before the progress because ProgressBar clamps progress to its
		// current max. For 30 of 120 against an old max of 0, setting progress first would leave
		// it at 0.
		progressBar.setMax(maxSize);
		progressBar.setProgress(progressStatus);
		progressText.setText(String.format(progressFormat, progressStatus, maxSize));
	}

	@Override
	public void initializeDownloadView() {
		showDownloadView(true);
		wrapperEventHandler.setHoldEvent(true);
	}

	@Override
	public void showDownloadView(boolean isVisible) {
		downloadView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void InitializeExitButton() {
		// The exit button gets its listener only when the engine asks for it; the test shows a
		// click queues nativeDone and then finishes the activity.
		exitButton.setOnClickListener(new ForceStopDownloadListener(this));
		exitButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void initializeBackgroundImage() {
		// Unlike its neighbours, this method posts to the UI thread itself, so any thread may call
		// it.
		runOnUiThread(new ShowImageViewRunnable(backgroundImage));
	}

	@Override
	public void dismissBackgroundImage() {
		backgroundImage.setVisibility(View.GONE);
	}

	// the skin picks the level of the background drawable
	@Override
	public void setSkinProperty(int skinId) {
		backgroundImage.setImageLevel(skinId);
	}

	// each rotate type turns the background a quarter further
	@Override
	public void setBackgroundImageProperty(int rotateType) {
		// For example, rotateType 3 gives 270 degrees.
		backgroundImage.setRotation(90 * rotateType);
	}

	/**
	 * Input box
	 */
	@Override
	public void showInputControls(boolean isShow) {
		EditText editText = (EditText) findViewById(R.id.userinput);
		wrapperEventHandler.setShowInputControls(isShow);
		// When shown, the box is filled with the engine's original text and takes focus, and
		// ShowKeyboardThread then opens the keyboard. When hidden, focus goes back to the game
		// view.
		if (isShow) {
			editText.setText(WrapperJinterface.userInputStringOrigin);
			inputBox.setVisibility(View.VISIBLE);
			editText.requestFocus();
			new ShowKeyboardThread(editText).start();
		} else {
			inputBox.setVisibility(View.GONE);
			wrapperView.requestFocus();
		}
	}

	@Override
	public void setEditTextInputType(final int type) {
		runOnUiThread(new SetUserInputTypeRunnable((EditText) findViewById(R.id.userinput), type));
	}

	public void sendUserInputCommand(EditText editText, String text) {
		// The answer is stored in the static userInputString, the keyboard is hidden and the box
		// is closed before the native callback is queued to the GL thread.
		WrapperJinterface.userInputString = text;
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		showInputControls(false);
		wrapperJinterface.callNativeDefaultUserInput();
	}

	/**
	 * Text fields, called from the engine's thread
	 */
	@Override
	public int UicCreateTextInput(int id, int TextLeng, int maxChar, int flag, int cb, int alignH) {
		// A field can be created only once its frame is known, since UicSetTextInputProperty_FRAME
		// may run first; -1 tells the engine creation failed.
		if (g_frameData[id] == null)
			return -1;
		g_checkflag[id] = true;
		// Creation and the initial horizontal alignment are posted in this order, so the alignment
		// runs after the field exists.
		runOnUiThread(new CreateInputFieldRunnable(this, id, flag, cb));
		runOnUiThread(new SetHorizontalGravityRunnable(this, id, alignH));
		return 0;
	}

	@Override
	public int UicDestroyTextInput(int id) {
		if (!g_checkflag[id])
			return -1;
		// The flag drops at once, so later setters from the engine fail even before the UI thread
		// removes the field.
		g_checkflag[id] = false;
		runOnUiThread(new RemoveInputFieldRunnable(this, id));
		return 0;
	}

	@Override
	public int UicSetTextInputProperty_TEXT(int id, String Text) {
		if (!g_checkflag[id])
			return -1;
		// Stored before the UI thread applies it, so UicGetTextInputProperty_TEXT returns the new
		// text at once.
		g_Text[id] = Text;
		runOnUiThread(new SetEditTextRunnable(this, id));
		return 0;
	}

	@Override
	public int UicSetTextInputProperty_FOCUS(int id, boolean flag) {
		if (!g_checkflag[id])
			return -1;
		runOnUiThread(new ToggleSoftInputRunnable(this, flag, id));
		return 0;
	}

	// the frame is left, top, width and height; it may be set before the field is created
	@Override
	public int UicSetTextInputProperty_FRAME(int id, int[] data) {
		// Stored whether or not the field exists; the padding is applied only to a live field.
		g_frameData[id] = data;
		if (g_checkflag[id])
			runOnUiThread(new ApplyEditPaddingRunnable(this, id));
		return 0;
	}

	@Override
	public int UicSetTextInputProperty_KEYBOARD_TYPE(int id, int value) {
		if (!g_checkflag[id])
			return -1;
		g_keyboardType[id] = value;
		runOnUiThread(new SetKeyboardTypeRunnable(this, id));
		return 0;
	}

	@Override
	public int UicSetTextInputProperty_TEXT_COLOR(int id, int rgb) {
		if (!g_checkflag[id])
			return -1;
		g_TextColor[id] = rgb;
		runOnUiThread(new SetEditTextColorRunnable(this, id));
		return 0;
	}

	@Override
	public int UicSetTextInputProperty_TEXT_SIZE(int id, int size) {
		if (!g_checkflag[id])
			return -1;
		runOnUiThread(new SetEditTextSizeRunnable(this, id, size));
		return 0;
	}

	@Override
	public int UicSetTextInputProperty_TEXT_ALIGNMENT_HORIZONTAL(int id, int alignment) {
		if (!g_checkflag[id])
			return -1;
		runOnUiThread(new SetHorizontalGravityRunnable(this, id, alignment));
		return 0;
	}

	@Override
	public int UicSetTextInputProperty_TEXT_ALIGNMENT_VERTICAL(int id, int alignment) {
		if (!g_checkflag[id])
			return -1;
		runOnUiThread(new SetVerticalGravityRunnable(this, id, alignment));
		return 0;
	}

	@Override
	public int UicSetTextInputProperty_BACK_COLOR(int id, int rgb) {
		if (!g_checkflag[id])
			return -1;
		g_BackColor[id] = rgb;
		runOnUiThread(new SetEditBackgroundColorRunnable(this, id));
		return 0;
	}

	@Override
	public int UicSetTextInputProperty_SECURE(int id, boolean value) {
		if (!g_checkflag[id])
			return -1;
		runOnUiThread(new TogglePasswordRunnable(this, id, value));
		return 0;
	}

	@Override
	public Object UicGetTextInputProperty_TEXT(int id) {
		return g_Text[id];
	}

	@Override
	public int UicGetTextInputProperty_FOCUS(int id) {
		// 1 only when the id has a field and that field is the one recorded as focused; after
		// InputErase every id reports 0.
		return (g_editText[id] != null && g_focusededitText == g_editText[id]) ? 1 : 0;
	}

	@Override
	public int[] UicGetTextInputProperty_FRAME(int id) {
		return g_frameData[id];
	}

	@Override
	public int UicGetTextInputProperty_KEYBOARD_TYPE(int id) {
		return g_keyboardType[id];
	}

	@Override
	public int UicGetTextInputProperty_TEXT_COLOR(int id) {
		return g_TextColor[id];
	}

	@Override
	public int UicGetTextInputProperty_TEXT_SIZE(int id) {
		// Reads the view itself, so it needs a created field; the size is in pixels, cut down to
		// an int.
		return (int) g_editText[id].getTextSize();
	}

	@Override
	public int UicGetTextInputProperty_TEXT_LENGTH(int id) {
		// An id with no text gives 0; "abc" gives 3.
		return (g_Text[id] == null) ? 0 : g_Text[id].length();
	}

	// 2 center, 3 left, 4 right, as SetHorizontalGravityRunnable takes them
	@Override
	public int UicGetTextInputProperty_TEXT_ALIGNMENT_HORIZONTAL(int id) {
		// For example, LEFT|CENTER_VERTICAL masks to LEFT and gives 3; any gravity other than
		// center or right gives 3.
		int gravity = g_editText[id].getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
		return (gravity == Gravity.CENTER_HORIZONTAL) ? 2 : (gravity == Gravity.RIGHT) ? 4 : 3;
	}

	// 0 top, 1 bottom, 2 center, as SetVerticalGravityRunnable takes them
	@Override
	public int UicGetTextInputProperty_TEXT_ALIGNMENT_VERTICAL(int id) {
		int gravity = g_editText[id].getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
		// CENTER_VERTICAL gives 2, and so does a gravity with no vertical bits, because 0 matches
		// neither TOP nor BOTTOM.
		return (gravity == Gravity.TOP) ? 0 : (gravity == Gravity.BOTTOM) ? 1 : 2;
	}

	@Override
	public int UicGetTextInputProperty_BACK_COLOR(int id) {
		return g_BackColor[id];
	}

	@Override
	public int UicGetTextInputProperty_SECURE(int id) {
		// Any input type with the TYPE_TEXT_VARIATION_PASSWORD bit counts as secure, so the
		// visible and web password variations also report 1.
		return ((g_editText[id].getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0) ? 1 : 0;
	}

	public static void setEditTextWidth(EditText editText, int width) {
		// Setting the params again makes the view lay itself out anew; the field must already have
		// layout params.
		ViewGroup.LayoutParams params = editText.getLayoutParams();
		params.width = width;
		editText.setLayoutParams(params);
	}

	public static void setEditTextHeight(EditText editText, int height) {
		ViewGroup.LayoutParams params = editText.getLayoutParams();
		params.height = height;
		editText.setLayoutParams(params);
	}

	public void setupFocusListener(EditText editText, int index) {
		editText.setOnFocusChangeListener(new InputFocusListener(this, index));
	}

	public void setupTextWatcher(EditText editText, int index) {
		// The watcher is kept per index in g_TextWatcher as well as attached to the field.
		g_TextWatcher[index] = new InputTextWatcher(this, index);
		editText.addTextChangedListener(g_TextWatcher[index]);
	}

	public void InputErase() {
		// Clearing the focus record makes UicGetTextInputProperty_FOCUS report 0 for every id.
		g_focusededitText = null;
	}

	// a switch of secure or keyboard type rewrites the text: InputTextWatcher skips that change
	public void onSecureTurnedOn() {
		g_justSecureChanged = true;
	}

	public void onSecureTurnedOff() {
		g_justSecureChanged = true;
	}

	public void SaveCurrentInputTypeState() {
		g_justkeyboardChanged = true;
	}

	public void SaveUrlInputTypeState() {
		g_justkeyboardChanged = true;
	}

	public void SaveEmailInputTypeState() {
		g_justkeyboardChanged = true;
	}

	public void SaveNumberInputTypeState() {
		g_justkeyboardChanged = true;
	}

	public void PkRestoreCurrentInputTypeState() {
		// Clears the flag set by onSecureTurnedOn or onSecureTurnedOff, so the watcher handles the
		// next text change again.
		g_justSecureChanged = false;
	}

	public void ResetKeyboardChangedState() {
		// Clears g_justkeyboardChanged, which the Save*InputTypeState methods set.
		g_justkeyboardChanged = false;
	}

	/**
	 * Billing transport, called from the engine's thread. Results the engine waits for come back
	 * through nativeBillCB.
	 */
	@Override
	public void NetBillConnect(int m_net_type) {
		// Only checks that some network is connected; no connection is opened. The 1 or 0 reaches
		// the engine through a queued NETBILL_CB_CONNECT callback, not a return value.
		NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		wrapperJinterface.callNativeBillCB(NETBILL_CB_CONNECT, (info != null && info.isConnected()) ? 1 : 0);
	}

	@Override
	public int NetBillGetStatus() {
		// 1 only for a socket that exists, has connected and is not closed; after
		// NetBillSocketClose the field is null, so the result is 0.
		return (billSocket != null && billSocket.isConnected() && !billSocket.isClosed()) ? 1 : 0;
	}

	// the host is length bytes of hByte; the port is the decimal digits in pByte
	@Override
	public boolean NetBillSocketConnect(byte hByte[], short length, byte pByte[]) {
		// The whole of pByte is decoded and trim drops characters at or below the space, NULs
		// included. For example, "443" followed by zero bytes parses as 443.
		String host = new String(hByte, 0, length);
		String port = new String(pByte).trim();
		try {
			billSocket = new Socket();
			// Blocks the calling thread for up to 10 seconds. On failure the half-made socket is
			// closed and cleared, so NetBillGetStatus reports 0.
			billSocket.connect(new InetSocketAddress(host, Integer.parseInt(port)), 10000);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			NetBillSocketClose();
			return false;
		}
	}

	@Override
	public void NetBillSocketRead(byte buf[], int n) {
		// Returns at once; the count comes back later through nativeBillCB. The socket current now
		// is passed, so a later close or reconnect does not change which socket this thread uses.
		new NetBillSocketThread(this, billSocket, buf, n, false).start();
	}

	@Override
	public void NetBillSocketWrite(byte buf[], int n) {
		new NetBillSocketThread(this, billSocket, buf, n, true).start();
	}

	@Override
	public void NetBillSocketClose() {
		if (billSocket != null) {
			try {
				billSocket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Cleared even when close throws, so the next connect starts from null.
			billSocket = null;
		}
	}

	@Override
	public boolean NetBillClose() {
		NetBillSocketClose();
		// Reports success whether or not a socket was open.
		return true;
	}

	/**
	 * Other calls
	 */
	public static Intent getSkafLaunchIntent(Context context) {
		// A launcher intent limited to the package named in the tstore_package string resource;
		// StartTstoreRunnable starts it.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setPackage(context.getString(R.string.tstore_package));
		return intent;
	}

	public static void sendBootRequest() {
		// Reports for the most recently created activity, through the static instance.
		new BootRequestThread(instance).start();
	}
}
