/*
 * Checks the text inputs made through MainActivity's Uic calls. It covers creation at a frame
 * inside InputContainer, removal, the setters and getters, keyboard and secure types, and the
 * nativeUserInput lines the inputs send. field() sets the frame and then creates the input,
 * passing the multi-line flag and a callback number, and returns it from g_editText. Each line
 * carries that callback number first, then the input id, then an event: 0 for focus gained, 1 for
 * focus lost and 2 for a text change.
 */
package com.daldavel.SniperVsSniper;

import static com.daldavel.SniperVsSniper.GameTestSupport.*;
import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.bringmore.snipervsniper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TextFieldTest {
	private static EditText field(int id, int flag, int cb, int[] frame) {
		activity.UicSetTextInputProperty_FRAME(id, frame);
		assertEquals(0, activity.UicCreateTextInput(id, 0, 32, flag, cb, 3));
		return activity.g_editText[id];
	}

	@Test
	public void fieldsAreCreatedAtTheirFramesAndRemoved() {
		launch();
		// Id 1 has had no frame set, and its creation returns -1.
		assertEquals(-1, activity.UicCreateTextInput(1, 0, 32, 0, 7, 3));
		EditText single = field(0, 0, 7, new int[] {10, 20, 100, 30});
		EditText multi = field(5, 1, 8, new int[] {40, 80, 120, 60});
		FrameLayout container = activity.findViewById(R.id.InputContainer);
		// Two inputs give two children of InputContainer, and destroying one below leaves one.
		assertEquals(2, container.getChildCount());
		// Sizes are set only after a layout pass on the looper, so the test waits for them.
		await(() -> single.getWidth() == 100 && single.getHeight() == 30 && multi.getWidth() == 120);
		// The frame's x and y become the padding of the input's g_frameLayout, and its width and
		// height become the field's size: {40, 80, 120, 60} gives 40 left, 80 top and a field 120
		// wide.
		assertEquals(40, activity.g_frameLayout[5].getPaddingLeft());
		assertEquals(80, activity.g_frameLayout[5].getPaddingTop());
		assertEquals(0, single.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		// Flag 1 makes the input multi-line, and flag 0 leaves that bit clear.
		assertNotEquals(0, multi.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE);

		// The focused input is destroyed, focus moves to wrapperView, and a second destroy of the
		// same id returns -1.
		single.requestFocus();
		assertEquals(0, activity.UicDestroyTextInput(0));
		assertEquals(1, container.getChildCount());
		assertNull(single.getParent());
		assertTrue(activity.wrapperView.hasFocus());
		assertEquals(-1, activity.UicDestroyTextInput(0));
	}

	@Test
	public void settersChangeTheFieldAndGettersReadThemBack() {
		launch();
		EditText edit = field(0, 0, 7, new int[] {10, 20, 100, 30});
		// A setter on an id with no input returns -1.
		assertEquals(-1, activity.UicSetTextInputProperty_TEXT(9, "none"));
		activity.UicSetTextInputProperty_TEXT(0, "hello");
		assertEquals("hello", edit.getText().toString());
		assertEquals("hello", activity.UicGetTextInputProperty_TEXT(0));
		// The length counts characters: "hello" gives 5.
		assertEquals(5, activity.UicGetTextInputProperty_TEXT_LENGTH(0));
		activity.UicSetTextInputProperty_FRAME(0, new int[] {5, 6, 70, 40});
		assertEquals(6, activity.g_frameLayout[0].getPaddingTop());
		await(() -> edit.getWidth() == 70 && edit.getHeight() == 40);
		// The frame getter returns the array in set order, so index 2 is the width.
		assertEquals(70, activity.UicGetTextInputProperty_FRAME(0)[2]);
		activity.UicSetTextInputProperty_TEXT_COLOR(0, 0xFFFF0000);
		assertEquals(0xFFFF0000, edit.getCurrentTextColor());
		assertEquals(0xFFFF0000, activity.UicGetTextInputProperty_TEXT_COLOR(0));
		activity.UicSetTextInputProperty_TEXT_SIZE(0, 24);
		assertEquals(24, activity.UicGetTextInputProperty_TEXT_SIZE(0));
		activity.UicSetTextInputProperty_BACK_COLOR(0, 0xFF00FF00);
		assertEquals(0xFF00FF00, ((ColorDrawable) edit.getBackground()).getColor());
		assertEquals(0xFF00FF00, activity.UicGetTextInputProperty_BACK_COLOR(0));

		// Horizontal codes: 2 is centre, 4 is right and 3 is left; the getter returns the code
		// that was set.
		int[][] horizontal = {{2, Gravity.CENTER_HORIZONTAL}, {4, Gravity.RIGHT}, {3, Gravity.LEFT}};
		for (int[] align : horizontal) {
			activity.UicSetTextInputProperty_TEXT_ALIGNMENT_HORIZONTAL(0, align[0]);
			assertEquals(align[1], edit.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
			assertEquals(align[0], activity.UicGetTextInputProperty_TEXT_ALIGNMENT_HORIZONTAL(0));
		}
		// Vertical codes: 0 is top, 1 is bottom and 2 is centre.
		int[][] vertical = {{0, Gravity.TOP}, {1, Gravity.BOTTOM}, {2, Gravity.CENTER_VERTICAL}};
		for (int[] align : vertical) {
			activity.UicSetTextInputProperty_TEXT_ALIGNMENT_VERTICAL(0, align[0]);
			assertEquals(align[1], edit.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
			assertEquals(align[0], activity.UicGetTextInputProperty_TEXT_ALIGNMENT_VERTICAL(0));
		}
	}

	@Test
	public void keyboardTypesAndSecureSwitchWithoutReportingText() {
		launch();
		EditText edit = field(0, 0, 7, new int[] {10, 20, 100, 30});
		activity.UicSetTextInputProperty_TEXT(0, "abc");
		// Setting the text from code also sends one text-change line, which is awaited before the
		// mark.
		awaitEngine("nativeUserInput 7 0 2");
		markLog();
		// Each row holds a keyboard code, then the input class and the variation it must give: 3
		// gives numbers, 0 plain text, 1 a URI and 2 an e-mail address, and going back to 0 clears
		// the variation.
		int[][] keyboards = {{3, InputType.TYPE_CLASS_NUMBER, 0}, {0, InputType.TYPE_CLASS_TEXT, 0},
				{1, InputType.TYPE_CLASS_TEXT, InputType.TYPE_TEXT_VARIATION_URI},
				{2, InputType.TYPE_CLASS_TEXT, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS},
				{0, InputType.TYPE_CLASS_TEXT, 0}};
		for (int[] keyboard : keyboards) {
			activity.UicSetTextInputProperty_KEYBOARD_TYPE(0, keyboard[0]);
			assertEquals(keyboard[1], edit.getInputType() & InputType.TYPE_MASK_CLASS);
			assertEquals(keyboard[2], edit.getInputType() & InputType.TYPE_MASK_VARIATION);
			assertEquals(keyboard[0], activity.UicGetTextInputProperty_KEYBOARD_TYPE(0));
		}
		// Secure sets the password variation, and the keyboard change after it keeps the secure
		// state at 1.
		activity.UicSetTextInputProperty_SECURE(0, true);
		assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, edit.getInputType() & InputType.TYPE_MASK_VARIATION);
		assertEquals(1, activity.UicGetTextInputProperty_SECURE(0));
		activity.UicSetTextInputProperty_KEYBOARD_TYPE(0, 0);
		assertEquals(1, activity.UicGetTextInputProperty_SECURE(0));
		activity.UicSetTextInputProperty_SECURE(0, false);
		assertEquals(0, activity.UicGetTextInputProperty_SECURE(0));
		// None of the type switches altered the text.
		assertEquals("abc", edit.getText().toString());

		edit.getText().append("d");
		awaitEngine("nativeUserInput 7 0 2");
		// The first line after the mark comes from the append, so the type switches before it sent
		// no text-change line.
		assertEquals(Collections.singletonList("nativeUserInput 7 0 2"), engineCalls().subList(0, 1));
		assertEquals("abcd", activity.UicGetTextInputProperty_TEXT(0));
		markLog();
		activity.UicSetTextInputProperty_SECURE(0, true);
		activity.UicSetTextInputProperty_SECURE(0, false);
		activity.UicSetTextInputProperty_FOCUS(0, true);
		awaitEngine("nativeUserInput 7 0 0");
		// Toggling secure sends no text-change line; only the focus event 0 appears.
		assertFalse(engineCalls().contains("nativeUserInput 7 0 2"));
	}

	@Test
	public void focusAndTypingReachTheEngine() {
		launch();
		EditText edit = field(3, 0, 9, new int[] {10, 20, 100, 30});
		activity.UicSetTextInputProperty_FOCUS(3, true);
		awaitEngine("nativeUserInput 9 3 0");
		assertEquals(1, activity.UicGetTextInputProperty_FOCUS(3));
		edit.getText().append("go");
		awaitEngine("nativeUserInput 9 3 2");
		assertEquals("go", activity.UicGetTextInputProperty_TEXT(3));
		activity.UicSetTextInputProperty_FOCUS(3, false);
		awaitEngine("nativeUserInput 9 3 1");
		assertEquals(0, activity.UicGetTextInputProperty_FOCUS(3));
	}
}
