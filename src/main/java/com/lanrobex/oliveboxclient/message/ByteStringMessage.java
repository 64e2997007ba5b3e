/*
 * Carries one byte code and one string under PAIR_MESSAGE_TYPE. writePayload writes the byte and
 * then the string. parse skips the header and reads them back in that same order. If reading
 * throws for any reason, such as too few bytes, parse returns null; the stream is closed in
 * finally either way.
 */
package com.lanrobex.oliveboxclient.message;

import com.lanrobex.oliveboxclient.util.FileStreams;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ByteStringMessage extends PeerMessage {
	private byte code;
	private String text;

	public ByteStringMessage(final byte code, final String text) {
		super(Protocol.PAIR_MESSAGE_TYPE);
		this.code = 0;
		this.code = code;
		this.text = text;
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

	public static ByteStringMessage parse(final byte[] bytes) {
		DataInputStream dataInputStream = null;
		try {
			dataInputStream = new DataInputStream(new ByteArrayInputStream(bytes));
			// The header must be skipped first so that the next byte read is the payload's code
			// and not part of the header.
			skipHeader(dataInputStream);
			byte byteValue = dataInputStream.readByte();
			String string = readString(dataInputStream);
			return new ByteStringMessage(byteValue, string);
		} catch (Exception e) {
			// malformed payload: return null
		} finally {
			FileStreams.closeInputStreams(new InputStream[] { dataInputStream });
		}

		// Reached only when an exception was caught above; a null array also ends here, because
		// the ByteArrayInputStream constructor throws on null.
		return null;
	}

	@Override
	protected void writePayload(final DataOutputStream stream) throws IOException {
		// This order, byte then string, must match the reads in parse.
		stream.writeByte(this.code);
		writeString(stream, this.text);
	}
}
