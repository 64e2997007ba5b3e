/*
 * Wires the activity's KeyboardView to the remote: the constructor builds both layouts, shows the
 * letter one and registers this object as listener, after which onKey does all the work. A
 * mode-change key only swaps layouts. Any other key is mapped through CharCodeTable, sent, and
 * then mirrored in the EditText.
 */
package com.lanrobex.oliveboxclient.util;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.net.remote.CharCodeTable;
import com.lanrobex.oliveboxclient.net.remote.RemoteConnection;
import com.lanrobex.oliveboxclientforpersonal.R;
import com.lanrobex.oliveboxservice.protocols.KeyAction;
import com.lanrobex.oliveboxservice.protocols.KeyCode;

/**
 * The on-screen keyboard of the remote control (keyboard_view, letters R.xml.qwerty and
 * R.xml.symbols). Each key is sent to the box as a key press, its code looked up in CharCodeTable,
 * and shown in the input field.
 */
public class KeyboardHelper implements KeyboardView.OnKeyboardActionListener {
	private KeyboardView keyboardView;
	private Keyboard letterKeyboard;
	private Keyboard symbolKeyboard;
	private EditText editText;

	public KeyboardHelper(Activity activity, Context context, EditText editText) {
		this.editText = editText;
		letterKeyboard = new Keyboard(context, R.xml.qwerty);
		symbolKeyboard = new Keyboard(context, R.xml.symbols);
		// findViewById returns null when the activity's layout has no keyboard_view, so that view
		// must exist before this constructor runs.
		keyboardView = (KeyboardView) activity.findViewById(R.id.keyboard_view);
		keyboardView.setKeyboard(letterKeyboard);
		keyboardView.setPreviewEnabled(false);
		keyboardView.setOnKeyboardActionListener(this);
	}

	public void showKeyboard() {
		keyboardView.setVisibility(View.VISIBLE);
	}

	public void hideKeyboard() {
		keyboardView.setVisibility(View.GONE);
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		// Mode change is handled locally: layouts are swapped by identity against the two
		// instances built in the constructor, and nothing is sent to the box.
		if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
			keyboardView.setKeyboard(keyboardView.getKeyboard() == letterKeyboard ? symbolKeyboard
					: letterKeyboard);
			return;
		}
		// A lookup result of -1 ends handling, so nothing is sent and the field is left as it was.
		int code = CharCodeTable.lookupCode(primaryCode);
		if (code == -1)
			return;
		RemoteConnection.getInstance(OApplication.getInstance().getLocalAddress()).sendKeyEvent(
				KeyAction.KEY_PRESS, KeyCode.fromCode(code));
		CharSequence text = editText.getText();
		// Delete on an empty field still sends its key press; only the local trim is skipped.
		if (primaryCode == Keyboard.KEYCODE_DELETE) {
			if (text.length() > 0)
				editText.setText(text.subSequence(0, text.length() - 1));
		} else if (code != KeyEvent.KEYCODE_DPAD_LEFT && code != KeyEvent.KEYCODE_DPAD_RIGHT) {
			editText.append(String.valueOf((char) primaryCode));
		}
	}

	@Override
	public void onPress(int primaryCode) {
	}

	@Override
	public void onRelease(int primaryCode) {
	}

	@Override
	public void onText(CharSequence text) {
	}

	@Override
	public void swipeLeft() {
	}

	@Override
	public void swipeRight() {
	}

	@Override
	public void swipeDown() {
	}

	@Override
	public void swipeUp() {
	}
}
