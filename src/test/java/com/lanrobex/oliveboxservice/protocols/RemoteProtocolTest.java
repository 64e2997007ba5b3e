/*
 * Checks the ControlMessage protobuf encoding used on the control connection and the
 * RemoteConnection that sends it. mouse and key wrap a single event in a Session inside a
 * ControlMessage, and frame writes it with a varint length prefix. The last test talks to a Box
 * over TCP, drops it and restarts it on the same port. It then compares the number of I/O boss
 * threads before and after, to show that reconnecting reuses them.
 */
package com.lanrobex.oliveboxservice.protocols;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.inputmethodservice.Keyboard;
import android.preference.PreferenceManager;

import com.google.protobuf.CodedOutputStream;
import com.lanrobex.oliveboxclient.net.remote.CharCodeTable;
import com.lanrobex.oliveboxclient.net.remote.RemoteConnection;
import com.lanrobex.oliveboxclientforpersonal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

import stubs.box.Box;

/** The encoding rules of the control connection's ControlMessages, and the connection itself. */
@RunWith(RobolectricTestRunner.class)
public class RemoteProtocolTest {

	private static ControlMessage mouse(MouseAction action, int x, int y) {
		MouseEvent cmd = MouseEvent.newBuilder().setAction(action).setX(x).setY(y).build();
		return ControlMessage.newBuilder().setSession(Session.newBuilder().setMouseEvent(cmd).build()).build();
	}

	private static ControlMessage key(KeyCode code) {
		KeyEvent query = KeyEvent.newBuilder().setAction(KeyAction.KEY_PRESS).setCode(code).build();
		return ControlMessage.newBuilder().setSession(Session.newBuilder().setKeyEvent(query).build()).build();
	}

	/** Length-prefixed frame, as the connection's varint32 prepender writes it. */
	private static byte[] frame(ControlMessage message) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		message.writeDelimitedTo(out);
		return out.toByteArray();
	}

	@Test
	public void framesCarryTheEventsInTheirFields() throws Exception {
		assertArrayEquals(new byte[] { 0x0A, 0x12, 0x08, 0x12, 0x06, 0x08, 0x02, 0x10, 0x0A, 0x18, 0x14 },
				frame(mouse(MouseAction.MOUSE_MOVE, 10, 20)));
		assertArrayEquals(new byte[] { 0x08, 0x12, 0x06, 0x0A, 0x04, 0x08, 0x01, 0x10, 0x04 },
				frame(key(KeyCode.KEYCODE_BACK)));
		// a drag to the left: negative int32 is a 10-byte varint and must come back negative
		ControlMessage left = mouse(MouseAction.MOUSE_MOVE, -40, -1);
		// The session field, the event field and the action each take a tag byte plus one byte, 2
		// each; -40 and -1 each take a tag byte plus a 10-byte varint, 11 each: 28 in all.
		assertEquals(2 + 2 + 2 + 11 + 11, left.getSerializedSize());
		MouseEvent back = ControlMessage.parseFrom(left.toByteArray()).getSession().getBody();
		assertEquals(MouseAction.MOUSE_MOVE, back.getAction());
		assertEquals(-40, back.getX());
		assertEquals(-1, back.getY());
		// Only the body was set, so the parsed Session reports no header.
		assertFalse(ControlMessage.parseFrom(left.toByteArray()).getSession().hasHeader());
	}

	@Test
	public void unknownKeyCodeIsKeptNotLost() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		CodedOutputStream out = CodedOutputStream.newInstance(bytes);
		out.writeEnum(1, KeyAction.KEY_PRESS.getNumber());
		// Field 2 carries 999, a value no KeyCode defines.
		out.writeEnum(2, 999);
		out.flush();
		KeyEvent event = KeyEvent.newBuilder().mergeFrom(bytes.toByteArray()).build();
		assertEquals(KeyAction.KEY_PRESS, event.getAction());
		// A proto2 parser keeps an unknown enum value as an unknown field: the code reads as
		// unset, yet serializing gives back the exact input bytes.
		assertFalse(event.hasCode());
		assertArrayEquals(bytes.toByteArray(), event.toByteArray());
	}

	@Test
	public void keyCodesAreAndroidsAndCoverEveryKeyboardKey() throws Exception {
		for (KeyCode code : KeyCode.values()) {
			// Each KeyCode's number must equal the android.view.KeyEvent constant of the same
			// name, found by reflection, and fromCode must map that number back.
			assertEquals(code.name(), android.view.KeyEvent.class.getField(code.name()).getInt(null), code.getNumber());
			assertEquals(code, KeyCode.fromCode(code.getNumber()));
		}
		for (int xml : new int[] { R.xml.qwerty, R.xml.symbols }) {
			for (Keyboard.Key key : new Keyboard(RuntimeEnvironment.getApplication(), xml).getKeys()) {
				// The mode-change key only switches layouts and is skipped; every other key must
				// map through CharCodeTable to a code other than -1 that KeyCode knows.
				if (key.codes[0] == Keyboard.KEYCODE_MODE_CHANGE)
					continue;
				int code = CharCodeTable.lookupCode(key.codes[0]);
				assertTrue("key " + key.codes[0], code != -1);
				assertNotNull("key " + key.codes[0], KeyCode.fromCode(code));
			}
		}
	}

	/**
	 * Counts live threads whose names start with New I/O boss; equal counts before and after the
	 * reconnect show that no new boss thread was made.
	 */
	private static int ioBosses() {
		int n = 0;
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().startsWith("New I/O boss"))
				n++;
		return n;
	}

	/** The box drops the connection and comes back: the next key reconnects on the same I/O threads. */
	@Test
	public void droppedConnectionReconnectsWithoutNewThreads() throws Exception {
		Box box = Box.start();
		int port = box.port("control_port");
		// The box's control port is stored before the connection is obtained.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("control_port", "" + port).commit();
		RemoteConnection connection = RemoteConnection.getInstance("127.0.0.1");
		try {
			assertTrue(connection.sendKeyEvent(KeyAction.KEY_PRESS, KeyCode.KEYCODE_BACK));
			assertNotNull(box.waitFor("code=KEYCODE_BACK", 30000));
			int bosses = ioBosses();
			box.stop();
			// Waits up to 500 × 20 ms, ten seconds, for the connection to notice that the box is
			// gone.
			for (int i = 0; i < 500 && connection.isConnected(); i++)
				Thread.sleep(20);
			// The new box binds the same port, so the next send has to reconnect to it.
			box = Box.start("control_port=" + port);
			assertTrue(connection.sendKeyEvent(KeyAction.KEY_PRESS, KeyCode.KEYCODE_HOME));
			assertNotNull(box.waitFor("code=KEYCODE_HOME", 30000));
			assertEquals(bosses, ioBosses());
		} finally {
			connection.disconnect();
			box.stop();
		}
	}
}
