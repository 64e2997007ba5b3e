/*
 * Peer message whose payload is one int, tagged with Protocol.STROKE_END_MESSAGE_TYPE.
 * writePayload puts the int after the header and encode returns it alone. parse reads it back from
 * a full packet by skipping the header.
 */
package com.lanrobex.oliveboxclient.message;

import com.lanrobex.oliveboxclient.util.FileStreams;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Message whose whole payload is one int.
 */
public class StrokeEndMessage extends PeerMessage {
	/**
	 * Public, so it can also be changed directly instead of through setValue; each write uses the
	 * value it holds at that moment.
	 */
	public int value;

	public StrokeEndMessage(final int value) {
		super(Protocol.STROKE_END_MESSAGE_TYPE);
		this.value = value;
	}

	/**
	 * Returns just the 4 big-endian bytes of value, with no header, so 1 becomes 00 00 00 01.
	 * Returns null if writing fails.
	 */
	public byte[] encode() {
		byte[] array = null;
		ByteArrayOutputStream byteArrayOutputStream = null;
		DataOutputStream dataOutputStream = null;
		try {
			byteArrayOutputStream = new ByteArrayOutputStream();
			dataOutputStream = new DataOutputStream(byteArrayOutputStream);
			dataOutputStream.writeInt(this.value);
			dataOutputStream.flush();
			array = byteArrayOutputStream.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Both streams are closed on success and after an IOException alike.
			FileStreams.closeOutputStreams(byteArrayOutputStream, dataOutputStream);
		}

		return array;
	}

	/**
	 * Returns null when fewer than 4 bytes follow the header, or on any other exception.
	 */
	public static StrokeEndMessage parse(final byte[] bytes) {
		DataInputStream dataInputStream = null;
		try {
			dataInputStream = new DataInputStream(new ByteArrayInputStream(bytes));
			// The input is the whole packet, so the header must be skipped before the int is read.
			skipHeader(dataInputStream);
			int intValue = dataInputStream.readInt();
			return new StrokeEndMessage(intValue);
		} catch (Exception e) {
			// malformed payload: return null
		} finally {
			// Runs on every path, closing the stream even when the read ran short.
			FileStreams.closeInputStreams(new InputStream[] { dataInputStream });
		}

		return null;
	}

	@Override
	protected void writePayload(final DataOutputStream stream) throws IOException {
		stream.writeInt(this.value);
	}

	public int getValue() {
		return this.value;
	}

	public void setValue(final int value) {
		this.value = value;
	}

}
