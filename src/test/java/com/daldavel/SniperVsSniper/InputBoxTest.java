/*
 * Checks the text box that WrapperJinterface.ShowInputControls opens. The field starts with the
 * given text, touches are held while the box is open, and each way of closing it sends one
 * nativeDefaultUserInput line. open() asks for the box and waits until it is shown. answered()
 * waits for the expected engine line, checks that the box is gone and moves the log mark, so the
 * next round starts clean.
 */
package com.daldavel.SniperVsSniper;

import static com.daldavel.SniperVsSniper.GameTestSupport.*;
import static org.junit.Assert.*;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.bringmore.snipervsniper.R;
import com.daldavel.wrapper.WrapperJinterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputBoxTest {
	private static EditText open(String original) {
		WrapperJinterface.ShowInputControls(true, 4, original);
		await(() -> activity.findViewById(R.id.inputBox).isShown());
		return activity.findViewById(R.id.userinput);
	}

	private static void answered(String line) {
		awaitEngine(line);
		assertEquals(View.GONE, activity.findViewById(R.id.inputBox).getVisibility());
		markLog();
	}

	@Test
	public void openingShowsOriginalTextAndHoldsTouches() {
		launch();
		EditText field = open("name");
		assertEquals("name", field.getText().toString());
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		frame();
		// The touch and the frame both come after the box is open, so no nativeUserInput line
		// means the touch was held back.
		assertFalse(engineCalls().stream().anyMatch(call -> call.startsWith("nativeUserInput")));
	}

	@Test
	public void okAndEnterSendTheTypedText() {
		launch();
		open("name").setText("sniper 7");
		activity.findViewById(R.id.inputOk).performClick();
		// The line carries 4 (the number passed to open), the text in quotes and its length:
		// "sniper 7" has 8 characters.
		answered("nativeDefaultUserInput 4 \"sniper 7\" 8");
		EditText field = open("name");
		field.setText("sniper 7");
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		answered("nativeDefaultUserInput 4 \"sniper 7\" 8");
	}

	@Test
	public void cancelAndBackSendTheOriginalAndEmptySendsEmpty() {
		launch();
		open("name").setText("typed");
		activity.findViewById(R.id.inputCancel).performClick();
		// Cancel drops the typed text and returns the original, "name", of length 4; the Back key
		// below does the same.
		answered("nativeDefaultUserInput 4 \"name\" 4");
		EditText field = open("name");
		field.setText("typed");
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		answered("nativeDefaultUserInput 4 \"name\" 4");
		open("name").setText("");
		activity.findViewById(R.id.inputOk).performClick();
		// OK on an emptied field sends an empty string of length 0, not the original.
		answered("nativeDefaultUserInput 4 \"\" 0");
	}

	@Test
	public void inputTypeCallChangesTheField() {
		launch();
		// The box is not open here, yet setEditTextInputType still changes the field's type.
		activity.setEditTextInputType(InputType.TYPE_CLASS_NUMBER);
		assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) activity.findViewById(R.id.userinput)).getInputType());
	}
}
