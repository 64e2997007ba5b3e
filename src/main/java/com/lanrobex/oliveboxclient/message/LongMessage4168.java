/*
 * Carries one long under message type 4168, written after the three-int header from PeerMessage.
 * toBytes therefore yields 20 bytes, and fromBytes reads them back in that order.
 */
package com.lanrobex.oliveboxclient.message;

import com.lanrobex.oliveboxclient.util.FileStreams;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class LongMessage4168 extends PeerMessage {

	private long value = 0;

	public LongMessage4168(long value) {
		super(4168);
		this.value = value;
	}

	/**
	 * Any failure, such as a null array or fewer than 20 bytes, ends in the catch and yields null
	 * instead of an exception.
	 */
	public static LongMessage4168 fromBytes(byte bytes[]) {
		DataInputStream in = null;
		try {
			in = new DataInputStream(new ByteArrayInputStream(bytes));
			// skip header
			PeerMessage.skipHeader(in);

			// read value
			long value = in.readLong();

			return new LongMessage4168(value);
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
		out.writeLong(this.value);
	}

	public long getValue() {
		return value;
	}

	public void setValue(long value) {
		this.value = value;
	}
}
