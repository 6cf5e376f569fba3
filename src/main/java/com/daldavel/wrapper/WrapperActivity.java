/*
 * Defines the base activity that other wrapper classes reach through WrapperJinterface.activity.
 * It holds the shared event, native-interface, statistics, data, gyro and sound objects, the GL
 * view and media-volume fields. Parallel per-slot arrays hold state for up to 32 text-input
 * widgets. Concrete subclasses supply the platform work through abstract methods: progress and
 * exit UI, download and splash views, skin and background setup, network billing sockets, and
 * creating, setting and querying text inputs by id. Char constants give each dialog type a
 * distinct code.
 */
package com.daldavel.wrapper;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Abstract, so the game's concrete activity must implement every platform operation declared
 * below.
 */
public abstract class WrapperActivity extends Activity{	
	/**
	 * Following fields are parts of the extended APIs.
	 */
	protected static String resMsg = null;
	
	// Google Licensing
	public static final char Dialog_type_License = '\u0010';
	/**
	 * Uses '0', outside the control-character range the license, SD card, Wi-Fi and download codes
	 * occupy.
	 */
	public static final char Dialog_Google_Licensing_Error ='0';
	
	// SD Card
	public static final char Dialog_type_sdcard_notice = '\u0011';
	/**
	 * The SD card, Wi-Fi and download codes continue the run of control characters that starts at
	 * the license code.
	 */
	public static final char Dialog_type_sdcard_error = '\u0012';
	
	// WIFI
	public static final char Dialog_type_wifi_notice = '\u0013';
	public static final char Dialog_type_wifi_not_active = '\u0014';
	public static final char Dialog_type_wifi_re_check = '\u0015';
	
	// Download
	public static final char Dialog_type_download_error = '\u0016';
	
	// SKT
	public static final char Dialog_type_SKT_ARM_ERROR = ' ';	   	    
	//	KT
	public static final char Dialog_type_KT_ARM_ERROR = '!';   // (byte)33       0x21, '!'      	   	    
	// Network connection
	public static final char Dialog_type_KT_NET_CONNECT_ERROR = 'Y';
	/**
	 * The network-connection error codes use the ten letters 'P' to 'Y', one per cause; a new code
	 * must avoid these and the other values to stay distinct.
	 */
	public static final char Dialog_type_KT_NET_CONNECT_ERROR_ROAMINGINTERNET = 'W';
	public static final char Dialog_type_KT_NET_CONNECT_ERROR_INTERNET = 'X';

	public static final char Dialog_type_KT_NET_CONNECT_ERROR_NON_EAP_AKA = 'P';
	public static final char Dialog_type_KT_NET_CONNECT_DISABLE_DUN = 'V';
	public static final char Dialog_type_KT_NET_CONNECT_ERROR_KAF_E_USER_CANCELLED = 'U';
	public static final char Dialog_type_KT_NET_CONNECT_ERROR_WIFI_PRIVATE = 'T';
	public static final char Dialog_type_KT_NET_CONNECT_ERROR_WCDMA_ONLY = 'S';
	public static final char Dialog_type_KT_NET_CONNECT_ERROR_WLAN_DISABLED = 'R';
	public static final char Dialog_type_KT_NET_CONNECT_ERROR_WLAN_DISCONNECT = 'Q';

	/**
	 * Static, so the flag is shared by every activity instance in the process.
	 */
	public static boolean isGoingtostartActivity = false;
	
	/**
	 * Process-wide flags, all false until set elsewhere.
	 */
	public static boolean GXG_CHECK_FLAG = false;
	public static boolean DSP_CHECK_FLAG = false;
	public static boolean GXG_STARTED = false;
	
	// Sensor
	protected SensorManager sensorManager = null;
	/**
	 * Both sensor fields start null, and this class never assigns them.
	 */
	protected Sensor accelerometer_sensor = null;
	
	protected GyroManager gyroManager = GyroManager.getInstance();
	protected SoundManager soundManager = SoundManager.getInstance();

	/**
	 * getInstance returns the handler's one static instance, so this is the same queue that touch
	 * and key input feed.
	 */
	public WrapperEventHandler wrapperEventHandler = WrapperEventHandler.getInstance();
	
	public WrapperJinterface wrapperJinterface = WrapperJinterface.getInstance();
	
	protected WrapperUserDefined wrapperUserDefined = WrapperUserDefined.getInstance();
	/**
	 * WrapperStatistics keeps its context in a static field, so calling setActivity on this
	 * instance sets it for every static Flurry call.
	 */
	protected WrapperStatistics wrapperStatistics = WrapperStatistics.getInstance();
	public WrapperData wrapperData = WrapperData.getInstance();

	/**
	 * Not assigned in this class.
	 */
	public GLSurfaceView wrapperView;
	
	// Sound
	public AudioManager audioManager = null;
	/**
	 * Both default to 0; this class does not maintain them.
	 */
	public int previousMediaVolOutOfGame;
	public int previousMediaVolInGame;
	
	/**
	 * Following members are for UserInput.
	 */
	protected final int MAX_NUM_OF_EDITTEXT = 32;
	
	/**
	 * Each per-slot array has MAX_NUM_OF_EDITTEXT (32) entries and shares one index, so slot k's
	 * widget, watcher, text, frame, colours, keyboard type and callback sit at position k, for k
	 * from 0 to 31.
	 */
	public EditText[] g_editText = new EditText[MAX_NUM_OF_EDITTEXT];
	public TextWatcher[] g_TextWatcher = new TextWatcher[MAX_NUM_OF_EDITTEXT];
	public String[] g_Text = new String[MAX_NUM_OF_EDITTEXT];
	public FrameLayout[] g_frameLayout = new FrameLayout[MAX_NUM_OF_EDITTEXT];
	/**
	 * Starts null.
	 */
	public EditText g_focusededitText = null; 
	/**
	 * All entries start false.
	 */
	protected boolean[] g_checkflag = new boolean[MAX_NUM_OF_EDITTEXT];	
	/**
	 * The inner frame arrays start null; each slot's frame must be assigned before it is read.
	 */
	public int[][] g_frameData = new int[MAX_NUM_OF_EDITTEXT][];
	public int[] g_BackColor = new int[MAX_NUM_OF_EDITTEXT];
	public int[] g_TextColor = new int[MAX_NUM_OF_EDITTEXT];
	public int[] g_keyboardType = new int[MAX_NUM_OF_EDITTEXT];
	public int[] g_userInputCB = new int[MAX_NUM_OF_EDITTEXT];
	
	/**
	 * Both start false.
	 */
	public boolean g_justSecureChanged = false;
	public boolean g_justkeyboardChanged = false;	

	/**
	 * Following methods are parts of the extended APIs.
	 */
	// ui
	public abstract void InitializeProgressStatus(String FormatString);
	/**
	 * Receives the current progress and the total it is measured against.
	 */
	public abstract void ProgressBarStatus(int progressStatus, int maxSize);
	
	// Exit
	public abstract void InitializeExitButton();

	// Download
	public abstract void initializeDownloadView();
	public abstract void showDownloadView(boolean isVisible);
	
	// Splash Activity
	public abstract void initializeBackgroundImage();
	public abstract void dismissBackgroundImage();
	/**
	 * SkinPropertyRunnable passes the same index to this method and to setBackgroundImageProperty.
	 */
	public abstract void setSkinProperty(int skinId);
	public abstract void setBackgroundImageProperty(int rotateType);
	/**
	 * The final parameter only keeps the value from being reassigned in the implementation's body,
	 * where it can still be captured by an anonymous class.
	 */
	public abstract void setEditTextInputType(final int type);
	
	// NetBill
	public abstract void NetBillConnect(int m_net_type);	
	public abstract int NetBillGetStatus();	
	/**
	 * Takes one byte array sized by a short length and a second byte array, and reports the
	 * connection result as a boolean.
	 */
	public abstract boolean NetBillSocketConnect(byte hByte[], short length, byte pByte[]);	
	/**
	 * Read and write each take a buffer and a count n.
	 */
	public abstract void NetBillSocketRead(byte buf[], int n);	
	public abstract void NetBillSocketWrite(byte buf[],int n);	
	public abstract void NetBillSocketClose();	
	public abstract boolean NetBillClose();
	
	// UserInput
	public abstract void showInputControls(boolean isShow);
	
	/**
	 * Create and destroy address one text input by id and return an int result.
	 */
	public abstract int UicCreateTextInput(int id, int TextLeng, int maxChar, int flag, int cb, int alignH);
	public abstract int UicDestroyTextInput(int id);
	
	// Setting
	public abstract int UicSetTextInputProperty_TEXT(int id,String Text);
	/**
	 * Each setter changes one property of the text input with the given id and returns an int
	 * result.
	 */
	public abstract int UicSetTextInputProperty_FOCUS(int id,boolean flag);
	public abstract int UicSetTextInputProperty_FRAME(int id,int[] data );
	public abstract int UicSetTextInputProperty_KEYBOARD_TYPE(int id,int value);
	public abstract int UicSetTextInputProperty_TEXT_COLOR(int id,int rgb);
	public abstract int UicSetTextInputProperty_TEXT_SIZE(int id,int size);
	public abstract int UicSetTextInputProperty_TEXT_ALIGNMENT_HORIZONTAL(int id,int alignment);
	public abstract int UicSetTextInputProperty_TEXT_ALIGNMENT_VERTICAL(int id,int alignment);
	public abstract int UicSetTextInputProperty_BACK_COLOR(int id,int rgb);
	public abstract int UicSetTextInputProperty_SECURE(int id, boolean value);
	
	// Getting
	public abstract Object UicGetTextInputProperty_TEXT(int id);
	/**
	 * The getters return int, except TEXT, which returns Object, and FRAME, which returns int[].
	 */
	public abstract int UicGetTextInputProperty_FOCUS(int id);
	public abstract  int[] UicGetTextInputProperty_FRAME(int id);
	public abstract int UicGetTextInputProperty_KEYBOARD_TYPE(int id);
	public abstract int UicGetTextInputProperty_TEXT_COLOR(int id);
	public abstract int UicGetTextInputProperty_TEXT_SIZE(int id);
	public abstract int UicGetTextInputProperty_TEXT_LENGTH(int id);
	public abstract int UicGetTextInputProperty_TEXT_ALIGNMENT_HORIZONTAL(int id);
	public abstract int UicGetTextInputProperty_TEXT_ALIGNMENT_VERTICAL(int id);
	public abstract int UicGetTextInputProperty_BACK_COLOR(int id);
	/**
	 * FOCUS and SECURE are set with a boolean but read back as an int.
	 */
	public abstract int UicGetTextInputProperty_SECURE(int id);	
}
