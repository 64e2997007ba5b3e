/*
 * Sends only a QueryType's int code under type code 4164, the same code KindedTextMessage uses,
 * but without a trailing string. decode reads that int back after skipHeader and maps it with
 * QueryType.fromCode.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.lanrobex.oliveboxclient.media.QueryType;
import com.lanrobex.oliveboxclient.util.FileStreams;

public class ModeMessage extends PeerMessage {

	private QueryType mode;

	public ModeMessage(QueryType mode) {
		super(4164);
		this.mode = mode;
	}

	/**
	 * Returns null when the data is too short for the four-byte code or reading throws.
	 */
	public static ModeMessage decode(byte[] data) {
		DataInputStream dis = null;
		try {
			dis = new DataInputStream(new ByteArrayInputStream(data));
			skipHeader(dis);
			int code = dis.readInt();
			return new ModeMessage(QueryType.fromCode(code));
		} catch (Exception ex) {
			return null;
		} finally {
			FileStreams.closeInputStreams(new InputStream[] { dis });
		}
	}

	@Override
	protected void writePayload(DataOutputStream dos) throws IOException {
		int code = this.mode.getCode();
		dos.writeInt(code);
	}

	public QueryType getMode() {
		return mode;
	}

	public void setMode(QueryType mode) {
		this.mode = mode;
	}

}
