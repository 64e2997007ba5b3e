/*
 * Carries one int under message type 4162. PeerMessage.toBytes writes the session key, version and
 * type ints, then writePayload adds the value, giving 16 bytes that fromBytes reads back in the
 * same order.
 */
package com.lanrobex.oliveboxclient.message;

import com.lanrobex.oliveboxclient.util.FileStreams;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class IntMessage4162 extends PeerMessage {

	public int value = 0;

	public int getValue() {
		return value;
	}

	public void setValue(int val) {
		this.value = val;
	}

	public IntMessage4162(int value) {
		super(4162);
		this.value = value;
	}


	/**
	 * A null array, or one shorter than 16 bytes, makes a read throw, and the catch turns that
	 * into a null result.
	 */
	public static IntMessage4162 fromBytes(byte bytes[]) {
		DataInputStream in = null;
		try {
			in = new DataInputStream(new ByteArrayInputStream(bytes));
			// skip header
			PeerMessage.skipHeader(in);

			// read value
			int value = in.readInt();

			return new IntMessage4162(value);
		} catch (Exception e) {
			FileStreams.closeInputStreams(in);
			in = null;
			return null;
		} finally {
			FileStreams.closeInputStreams(in);
		}
	}

	@Override
	protected void writePayload(DataOutputStream out) throws IOException {
		out.writeInt(this.value);
	}
}
