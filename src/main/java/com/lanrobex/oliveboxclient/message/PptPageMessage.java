/*
 * Peer message with a text key, an int count and a text value. writePayload sends them after the
 * header, and encode returns the same three fields alone. decode reads a full packet back by
 * skipping the header first.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.lanrobex.oliveboxclient.util.FileStreams;

public class PptPageMessage extends PeerMessage {

	/**
	 * key and count can be changed through setters, but value has none, so only the constructor
	 * and decode set it.
	 */
	private String key;
	private int count;
	private String value;

	public PptPageMessage(String key, int count, String value) {
		super(4194);
		this.key = key;
		this.count = count;
		this.value = value;
	}

	/**
	 * Writes key, count and value with no header. Returns null if writing throws an IOException.
	 */
	public byte[] encode() {
		byte[] dataBuffer = null;

		ByteArrayOutputStream baos = null;
		DataOutputStream dos = null;

		try {
			baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);

			writeString(dos, key);
			dos.writeInt(count);
			writeString(dos, value);

			// Flushed before toByteArray so the array holds every written byte.
			dos.flush();
			dataBuffer = baos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Both streams are closed whether writing succeeded or threw.
			PacketWriter.closeStreams(baos, dos);
		}

		return dataBuffer;
	}

	/**
	 * The field order key, four-byte count, value must match writePayload. Any exception, such as
	 * a short buffer, yields null.
	 */
	public static PptPageMessage decode(byte[] data) {
		DataInputStream dis = null;
		try {
			dis = new DataInputStream(new ByteArrayInputStream(data));
			// skipHeader must come first because data is the whole packet, header included.
			skipHeader(dis);
			String key = readString(dis);
			int count = dis.readInt();
			String value = readString(dis);
			return new PptPageMessage(key, count, value);
		} catch (Exception ex) {
			return null;
		} finally {
			FileStreams.closeInputStreams(new InputStream[] { dis });
		}
	}

	@Override
	protected void writePayload(DataOutputStream dos) throws IOException {
		// Keep this order in step with encode and decode.
		writeString(dos, key);
		dos.writeInt(count);
		writeString(dos, value);
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getValue() {
		return value;
	}

}
