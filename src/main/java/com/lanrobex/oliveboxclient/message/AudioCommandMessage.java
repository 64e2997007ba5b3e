/*
 * Peer message carrying one audio command as a type code, a text label and a timestamp, written
 * after the common header in that order. Senders fill the fields and rely on PeerMessage to call
 * writePayload. Receivers pass the whole packet, header included, to decode, which skips the
 * header and reads the fields back.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import com.lanrobex.oliveboxclient.util.FileStreams;

/**
 * 数据包
 *
 */
public class AudioCommandMessage extends PeerMessage {
	
	/**
	 * Values for the type field; decode accepts any int, so other codes also survive a round trip
	 * unchanged.
	 */
	public static final int TYPE_PLAY = 1;
	public static final int TYPE_PAUSE = 2;
	public static final int TYPE_STOP = 3;
	public static final int TYPE_RESUME = 4;

	/**
	 * Both constructors overwrite this default through the three-argument constructor.
	 */
	private int type = TYPE_PLAY;
	
	private String label;
	/**
	 * Sent as a full eight-byte long, so no part of the value is cut off on the wire.
	 */
	private long timestamp;
	
	public AudioCommandMessage(int type, String label, long timestamp) {
		super(4099);
		this.type = type;
		this.label = label;
		this.timestamp = timestamp;
	}
	
	public AudioCommandMessage(String label){
		// Shorthand for TYPE_PLAY with timestamp 0.
		this(TYPE_PLAY, label, 0L);
	}

	/**
	 * 解码
	 */
	public static AudioCommandMessage decode(byte[] data) {
		DataInputStream dis = null;
		try {
			// The whole packet is wrapped, and skipHeader must run first so the reads start at the
			// payload.
			dis = new DataInputStream(new ByteArrayInputStream(data));
			skipHeader(dis);
			// Read order must match writePayload: int type, string label, eight-byte timestamp.
			int type = dis.readInt();
			String label = readString(dis);
			long timestamp = dis.readLong();
			return new AudioCommandMessage(type, label, timestamp);
		} catch (Exception e) {
			
		}finally{
			FileStreams.closeInputStreams(dis);
		}
		// Null on any decode failure, such as data cut short before the eight-byte timestamp.
		return null;
	}

	
	@Override
	protected void writePayload(DataOutputStream dos) throws IOException {
		// type is written as given; it is not checked against TYPE_PLAY to TYPE_RESUME.
		dos.writeInt(type);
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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
