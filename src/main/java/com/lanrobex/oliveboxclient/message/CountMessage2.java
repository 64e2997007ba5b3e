/*
 * Holds one int count under COUNT_MESSAGE_TYPE. writePayload supplies the count as four bytes for
 * the base class to send. parse skips a header before reading the int. encode returns only those
 * four payload bytes with no header in front.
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
 * Message whose whole payload is one int count. Its layout matches StrokeEndMessage but it uses
 * COUNT_MESSAGE_TYPE.
 */
public class CountMessage2 extends PeerMessage {
	public int count;

	public int getCount() {
		return this.count;
	}

	public CountMessage2(final int count) {
		super(Protocol.COUNT_MESSAGE_TYPE);
		this.count = count;
	}

	/**
	 * Returns the count as four big-endian bytes; for example, 258 gives 00 00 01 02. If an
	 * IOException is caught, the trace is printed and the method returns null.
	 */
	public byte[] encode() {
		byte[] array = null;
		ByteArrayOutputStream byteArrayOutputStream = null;
		DataOutputStream dataOutputStream = null;
		try {
			byteArrayOutputStream = new ByteArrayOutputStream();
			dataOutputStream = new DataOutputStream(byteArrayOutputStream);
			dataOutputStream.writeInt(this.count);
			// Flushing first makes sure every byte written reaches the array before toByteArray
			// copies it.
			dataOutputStream.flush();
			array = byteArrayOutputStream.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Both streams are closed here whether or not writing succeeded.
			FileStreams.closeOutputStreams(byteArrayOutputStream, dataOutputStream);
		}

		return array;
	}

	/**
	 * Returns null if the bytes hold fewer than a full header plus four bytes, because readInt
	 * then throws and the exception is caught.
	 */
	public static CountMessage2 parse(final byte[] bytes) {
		DataInputStream dataInputStream = null;
		try {
			dataInputStream = new DataInputStream(new ByteArrayInputStream(bytes));
			skipHeader(dataInputStream);
			int intValue = dataInputStream.readInt();
			return new CountMessage2(intValue);
		} catch (Exception e) {
			// malformed payload: return null
		} finally {
			FileStreams.closeInputStreams(new InputStream[] { dataInputStream });
		}

		return null;
	}

	@Override
	protected void writePayload(final DataOutputStream stream) throws IOException {
		stream.writeInt(this.count);
	}

}
