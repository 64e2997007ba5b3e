/*
 * Wraps one long as message type 4178. The encoding is the shared three-int header followed by the
 * eight value bytes, 20 bytes in all, and fromBytes decodes the same layout.
 */
package com.lanrobex.oliveboxclient.message;

import com.lanrobex.oliveboxclient.util.FileStreams;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class LongMessage4178 extends PeerMessage {

	private long value = 0;

	public LongMessage4178(long value) {
		super(4178);
		this.value = value;
	}

	/**
	 * Yields null, not an exception, when bytes is null or holds fewer than 20 bytes.
	 */
	public static LongMessage4178 fromBytes(byte bytes[]) {
		DataInputStream in = null;
		try {
			in = new DataInputStream(new ByteArrayInputStream(bytes));
			// skip header
			PeerMessage.skipHeader(in);

			// read value
			long value = in.readLong();

			return new LongMessage4178(value);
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
}
