/*
 * Peer message whose payload is a single int, tagged with Protocol.CLEAR_STROKES_MESSAGE_TYPE.
 * encodeValue produces just that int and writePayload writes the same int after the header.
 * fromBytes reads a full packet back by skipping the header and reading one int.
 */
package com.lanrobex.oliveboxclient.message;

import com.lanrobex.oliveboxclient.util.FileStreams;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ClearStrokesMessage extends PeerMessage {

	/**
	 * Public and mutable, so callers can change it after construction; the next write or
	 * encodeValue uses whatever value it holds then.
	 */
	public int value = 0;

	public int getValue() {
		return value;
	}

	public ClearStrokesMessage(int value) {
		super(Protocol.CLEAR_STROKES_MESSAGE_TYPE);
		this.value = value;
	}


	/**
	 * Returns only the 4-byte big-endian value, with no header, unlike toBytes. For example, 1
	 * encodes as 00 00 00 01. Returns null if the write fails.
	 */
	public byte[] encodeValue() {
		byte[] encodedBytes = null;
		ByteArrayOutputStream out = null;
		DataOutputStream iout = null;
		try {
			out = new ByteArrayOutputStream();
			iout = new DataOutputStream(out);
			iout.writeInt(this.value);
			iout.flush();
			encodedBytes = out.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Both streams are closed on every path, including after an IOException.
			FileStreams.closeOutputStreams(out, iout);
		}
		return encodedBytes;
	}

	/**
	 * Expects a 12-byte header and then one big-endian int. Input that is null or shorter than 16
	 * bytes returns null.
	 */
	public static ClearStrokesMessage fromBytes(byte bytes[]) {
		DataInputStream in = null;
		try {
			in = new DataInputStream(new ByteArrayInputStream(bytes));
			// skip header
			PeerMessage.skipHeader(in);

			// read value
			int value = in.readInt();

			return new ClearStrokesMessage(value);
		} catch (Exception e) {
			// Setting the stream to null after closing keeps the finally block from closing it a
			// second time.
			FileStreams.closeInputStreams(in);
			in = null;
			return null;
		} finally {
			FileStreams.closeInputStreams(in);
		}
	}

	@Override
	protected void writePayload(DataOutputStream out) throws IOException {
		// Writes the same four bytes that encodeValue returns, but here they follow the header.
		out.writeInt(this.value);
	}
}
