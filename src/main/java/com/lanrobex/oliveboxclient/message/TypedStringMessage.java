/*
 * Carries a byte code and a string under TYPED_STRING_MESSAGE_TYPE. The payload layout, byte then
 * string, is the same as in ByteStringMessage. parse skips the header, reads the code and then the
 * text in the order writePayload writes them, and returns null if reading throws.
 */
package com.lanrobex.oliveboxclient.message;

import com.lanrobex.oliveboxclient.util.FileStreams;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TypedStringMessage extends PeerMessage {
	private byte code;
	private String text;

	
	/**
	 * Leaves code at 0 and text null until the setters are called.
	 */
	public TypedStringMessage() {
		super(Protocol.TYPED_STRING_MESSAGE_TYPE);
	}

	public TypedStringMessage(final byte code, final String text) {
		super(Protocol.TYPED_STRING_MESSAGE_TYPE);
		this.text = text;
		this.code = code;
	}

	public static TypedStringMessage parse(final byte[] bytes) {
		DataInputStream dataInputStream = null;
		try {
			dataInputStream = new DataInputStream(new ByteArrayInputStream(bytes));
			skipHeader(dataInputStream);
			byte code =  dataInputStream.readByte();
			String string = readString(dataInputStream);
			return new TypedStringMessage(code, string);
		} catch (Exception e) {
			// malformed payload: return null
		} finally {
			FileStreams.closeInputStreams(new InputStream[] { dataInputStream });
		}

		return null;
	}

	@Override
	protected void writePayload(final DataOutputStream stream) throws IOException {
		// This write order must stay in step with the reads in parse, which read the byte first
		// and then the string.
		stream.writeByte(this.code);
		writeString(stream, this.text);
	}

	public byte getCode() {
		return this.code;
	}

	public void setCode(final byte code) {
		this.code = code;
	}

	public String getText() {
		return this.text;
	}

	public void setText(final String text) {
		this.text = text;
	}

}
