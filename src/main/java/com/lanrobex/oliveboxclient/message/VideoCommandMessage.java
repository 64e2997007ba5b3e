/*
 * A peer message that carries a video command: an int kind, a label and a long timestamp.
 * writePayload puts the three fields into the outgoing payload. decode rebuilds an instance from a
 * received buffer, reading the fields in the same order after the PeerMessage header. The setters
 * change the fields in place, so whatever they hold when writePayload runs is what is sent.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.lanrobex.oliveboxclient.util.FileStreams;

public class VideoCommandMessage extends PeerMessage {

	/**
	 * The values a kind is meant to hold; the constructors, setKind and decode accept any int.
	 */
	public static final int TYPE_PLAY = 1;
	public static final int TYPE_PAUSE = 2;
	public static final int TYPE_STOP = 3;
	public static final int TYPE_RESUME = 4;

	/**
	 * Both constructors assign kind, so this default is always overwritten.
	 */
	private int kind = TYPE_PLAY;
	private String label;
	private long timestamp;

	/**
	 * Passes the fixed message code to PeerMessage; every instance, decoded ones included, is
	 * built through here.
	 */
	public VideoCommandMessage(int kind, String label, long timestamp) {
		super(4097);
		this.kind = kind;
		this.label = label;
		this.timestamp = timestamp;
	}

	public VideoCommandMessage(String label) {
		// A TYPE_PLAY message with timestamp zero.
		this(TYPE_PLAY, label, 0);
	}

	/**
	 * Reads the kind, the label, then an eight-byte timestamp, and returns null on any exception.
	 * The kind is not checked against the TYPE_ constants.
	 */
	public static VideoCommandMessage decode(byte[] data) {
		DataInputStream dis = null;
		try {
			dis = new DataInputStream(new ByteArrayInputStream(data));
			skipHeader(dis);
			int kind = dis.readInt();
			String label = readString(dis);
			long timestamp = dis.readLong();
			return new VideoCommandMessage(kind, label, timestamp);
		} catch (Exception ex) {
			return null;
		} finally {
			// A null data array makes the ByteArrayInputStream constructor throw, leaving dis
			// null, and closeInputStreams skips null entries.
			FileStreams.closeInputStreams(new InputStream[] { dis });
		}
	}

	@Override
	protected void writePayload(DataOutputStream dos) throws IOException {
		// The order must match decode.
		dos.writeInt(kind);
		writeString(dos, label);
		dos.writeLong(timestamp);
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

}
