/*
 * Tests of MouseActivity against a stub box on loopback, whose journal records every control
 * message it receives. setUp starts the box, stores its control port in the default preferences
 * and picks its address; tearDown closes the screen and the shared RemoteConnection, then stops
 * the boxes. Touch, keyboard and D-pad input is synthesized on the main looper, and expect polls
 * the journal while pumping that looper. The seen field makes successive expects match later
 * journal lines only.
 */
package com.lanrobex.oliveboxclient.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.net.remote.RemoteConnection;
import com.lanrobex.oliveboxclientforpersonal.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubs.box.Box;

/** Touchpad, keyboard and remote keys: MouseActivity's events reach the box's control port. */
@RunWith(RobolectricTestRunner.class)
public class MouseActivityTest {
	private Box box;
	private Box otherBox;
	private ActivityController<MouseActivity> controller;
	/**
	 * Index of the first journal line not yet matched. expect scans from here and advances it, so
	 * the same text logged twice needs two expects.
	 */
	private int seen;

	@Before
	public void setUp() throws Exception {
		box = startBox("127.0.0.1", 0);
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("control_port", String.valueOf(box.port("control_port"))).commit();
		OApplication.getInstance().setLocalAddress("127.0.0.1"); // the picked box
	}

	@After
	public void tearDown() {
		// Null when a test never opened the screen.
		if (controller != null)
			controller.pause().stop().destroy();
		// Uses the address current at teardown, which in boxPickedLaterGetsTheKeys is the second
		// box's.
		RemoteConnection.getInstance(OApplication.getInstance().getLocalAddress()).disconnect();
		box.stop();
		if (otherBox != null)
			otherBox.stop();
	}

	@Test
	public void touchpadDragTapAndTypedLetterReachTheBox() throws Exception {
		MouseActivity activity = open();
		MouseView pad = (MouseView) activity.findViewById(R.id.mouseView);
		// Down at (140, 130) and up at (100, 100) gives a move of 100-140 = -40 and 100-130 = -30.
		gesture(pad, 140, 130, 100, 100); // drag left and up
		expect(box, "control mouse action=MOUSE_MOVE x=-40 y=-30");
		// Start and end match, so the move event is skipped and the pad sees a tap, sent as a
		// click at 0, 0.
		gesture(pad, 50, 50, 50, 50); // tap
		expect(box, "control mouse action=MOUSE_CLICK x=0 y=0");

		activity.findViewById(R.id.mouseKeyBoard).performClick();
		KeyboardView keys = (KeyboardView) activity.findViewById(R.id.keyboard_view);
		assertEquals(View.VISIBLE, keys.getVisibility());
		type(keys, 'a');
		expect(box, "control key action=KEY_PRESS code=KEYCODE_A(29)");
		// The mode-change key switches the keyboard to the page that holds '7'; without it type()
		// finds no such key.
		type(keys, Keyboard.KEYCODE_MODE_CHANGE);
		type(keys, '7');
		expect(box, "control key action=KEY_PRESS code=KEYCODE_7(14)");

		// Back closes the input panel
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		assertEquals(View.GONE, activity.findViewById(R.id.controlInputLayout).getVisibility());
		assertEquals(View.GONE, keys.getVisibility());
	}

	@Test
	public void remoteKeysReachTheBox() throws Exception {
		MouseActivity activity = open();
		activity.findViewById(R.id.mouseControl).performClick(); // the D-pad page
		int[] buttons = { R.id.remoteOk, R.id.remoteUp, R.id.remoteDown, R.id.remoteLeft, R.id.remoteRight,
				R.id.remoteControlHomepage, R.id.remoteControlMenu, R.id.remoteControlReturn };
		String[] codes = { "KEYCODE_ENTER(66)", "KEYCODE_DPAD_UP(19)", "KEYCODE_DPAD_DOWN(20)",
				"KEYCODE_DPAD_LEFT(21)", "KEYCODE_DPAD_RIGHT(22)", "KEYCODE_HOME(3)", "KEYCODE_MENU(82)",
				"KEYCODE_BACK(4)" };
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			expect(box, "control key action=KEY_PRESS code=" + codes[i]);
		}
	}

	@Test
	public void boxPickedLaterGetsTheKeys() throws Exception {
		// Same control port number as the first box, so only the address picks which box gets the
		// keys.
		otherBox = startBox("127.0.0.2", box.port("control_port"));
		MouseActivity activity = open();
		activity.findViewById(R.id.remoteOk).performClick();
		expect(box, "code=KEYCODE_ENTER");
		// Pause and stop first, so resume is where the activity picks up the new address.
		controller.pause().stop();

		OApplication.getInstance().setLocalAddress("127.0.0.2"); // another box picked
		controller.start().resume();
		idle();
		activity.findViewById(R.id.remoteOk).performClick();
		seen = 0;
		expect(otherBox, "code=KEYCODE_ENTER");
	}

	private static Box startBox(String host, int controlPort) throws Exception {
		return Box.start("host=" + host, "udp_port=0", "mic_port=0", "ftp_port=0",
				"control_port=" + controlPort, "seconds=600");
	}

	private MouseActivity open() throws Exception {
		controller = Robolectric.buildActivity(MouseActivity.class).setup();
		final MouseActivity activity = controller.get();
		// Polls up to 1500 times 20 ms, about 30 s, for the connected flag, running main-looper
		// tasks each round so the connection result is delivered.
		for (int i = 0; i < 1500 && !activity.connected; i++) {
			idle();
			Thread.sleep(20);
		}
		idle();
		expect(box, "control connected from");
		return activity;
	}

	/** A finger down at (x0, y0), moved to (x1, y1) and lifted. */
	private static void gesture(View view, float x0, float y0, float x1, float y1) {
		// Down at t, move at t+30 and up at t+60, so the events carry increasing times.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		if (x1 != x0 || y1 != y0)
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, x1, y1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x1, y1, 0));
		idle();
	}

	/** Touches the key of the shown keyboard whose code is given. */
	private static void type(KeyboardView view, int code) {
		for (Keyboard.Key key : view.getKeyboard().getKeys()) {
			if (key.codes[0] == code) {
				// Taps the key's center, offset by the view's padding, plus 10 px in y.
				gesture(view, view.getPaddingLeft() + key.x + key.width / 2,
						view.getPaddingTop() + key.y + key.height / 2 + 10, // KeyboardView's vertical correction
						view.getPaddingLeft() + key.x + key.width / 2, view.getPaddingTop() + key.y + key.height / 2 + 10);
				return;
			}
		}
		// Reached when no key on the shown keyboard has this code.
		throw new AssertionError("no key " + code);
	}

	private static void idle() {
		// Runs everything queued on the main looper, such as handler posts from network threads.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The next journal line of the box holding text, within 30 s. */
	private String expect(Box from, String text) throws Exception {
		// 1500 rounds of 20 ms give the 30 s limit; the looper is pumped each round so sends
		// queued on the main thread go out.
		for (int wait = 0; wait < 1500; wait++) {
			List<String> journal = from.journal();
			for (int i = seen; i < journal.size(); i++) {
				if (journal.get(i).contains(text)) {
					seen = i + 1;
					return journal.get(i);
				}
			}
			idle();
			Thread.sleep(20);
		}
		throw new AssertionError("box never logged " + text + " after line " + seen + " of " + from.journal());
	}
}
