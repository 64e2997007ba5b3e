/*
 * Carries one string under type code 4101, written with writeString and read back with readString
 * after skipHeader.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;

import com.lanrobex.oliveboxclient.util.FileStreams;

public class TextMessage extends PeerMessage {

	private String text;

	public TextMessage(String text) {
		super(4101);
		this.text = text;
	}

	/**
	 * Any exception while reading, such as a truncated string, makes this return null rather than
	 * propagate to the caller.
	 */
	public static TextMessage decode(byte[] data) {
		DataInputStream dis = null;
		try {
			dis = new DataInputStream(new ByteArrayInputStream(data));
			skipHeader(dis);
			String text = readString(dis);
			return new TextMessage(text);
		} catch (Exception ex) {
			return null;
		} finally {
			FileStreams.closeInputStreams(new InputStream[] { dis });
		}
	}

	@Override
	protected void writePayload(DataOutputStream dos) {
		writeString(dos, text);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

}
