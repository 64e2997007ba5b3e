/*
 * Carries two length-prefixed strings under type 4105, each written as an int byte count followed
 * by the string's bytes in the default charset and read back in the same order by fromBytes. The
 * setters change what a later toBytes call writes.
 */
package com.lanrobex.oliveboxclient.message;

import com.lanrobex.oliveboxclient.util.FileStreams;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class StringPairMessage extends PeerMessage {
	private String first = "";
	private String second = "";

	public StringPairMessage(String first, String second) {
		super(4105);
		this.first = first;
		this.second = second;
	}

	public static StringPairMessage fromBytes(byte[] bytes) {
		DataInputStream in = null;
		try {
			in = new DataInputStream(new ByteArrayInputStream(bytes));
			// skip header
			PeerMessage.skipHeader(in);
			// A zero length prefix yields an empty string rather than null, so both fields are
			// non-null after decoding.
			String first = PeerMessage.readString(in);
			String second = PeerMessage.readString(in);
			return new StringPairMessage(first, second);
		} catch (Exception e) {
			FileStreams.closeInputStreams(in);
			in = null;
			return null;
		} finally {
			FileStreams.closeInputStreams(in);
		}
	}

	@Override
	protected void writePayload(DataOutputStream out) {
		PeerMessage.writeString(out, first);
		PeerMessage.writeString(out, second);
	}

	public String getFirst() {
		return first;
	}

	public void setFirst(String first) {
		this.first = first;
	}

	public String getSecond() {
		return second;
	}

	public void setSecond(String second) {
		this.second = second;
	}
}
