/*
 * Carries a long followed by a length-prefixed string under type 4179. writePayload and fromBytes
 * use the same order: the long first, then the int byte count and the string bytes.
 */
package com.lanrobex.oliveboxclient.message;

import com.lanrobex.oliveboxclient.util.FileStreams;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class StringLongMessage extends PeerMessage {
	private long number = 0;
	private String name = "";

	public StringLongMessage(String name, long number) {
		super(4179);
		this.name = name;
		this.number = number;
	}

	public static StringLongMessage fromBytes(byte[] bytes) {
		DataInputStream in = null;
		try {
			in = new DataInputStream(new ByteArrayInputStream(bytes));
			// skip header
			PeerMessage.skipHeader(in);
			long number = in.readLong();
			// A zero or negative length prefix comes back as an empty string. A length larger than
			// the remaining bytes makes readString throw, so fromBytes returns null.
			String name = PeerMessage.readString(in);
			return new StringLongMessage(name, number);
		} catch (Exception e) {
			FileStreams.closeInputStreams(in);
			in = null;
			return null;
		} finally {
			FileStreams.closeInputStreams(in);
		}
	}

	public String getName() {
		return name;
	}

	public long getNumber() {
		return number;
	}

	@Override
	protected void writePayload(DataOutputStream out) throws IOException {
		out.writeLong(this.number);
		if (name != null) {
			PeerMessage.writeString(out, name);
		}
	}
}
