/*
 * Sends a point as type 4214. The payload is an int kind followed by x and y floats, twelve bytes
 * in big-endian order, and decode reads them back in the same order after skipHeader.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.lanrobex.oliveboxclient.util.FileStreams;

public class PointMessage extends PeerMessage {

	public static final int KIND_FIRST = 1;
	public static final int KIND_SECOND = 2;
	public static final int KIND_THIRD = 3;

	/**
	 * Not checked against the KIND_ constants; any int is written and decoded as is.
	 */
	private int kind;
	private float x;
	private float y;

	public PointMessage(int kind, float x, float y) {
		super(4214);
		this.kind = kind;
		this.x = x;
		this.y = y;
	}

	@Override
	protected void writePayload(DataOutputStream dos) throws IOException {
		dos.writeInt(this.kind);
		dos.writeFloat(x);
		dos.writeFloat(y);
	}

	/**
	 * For kind 2, x 1.5 and y -3, the payload reads back as those same three values. If fewer than
	 * twelve bytes follow the header, this returns null.
	 */
	public static PointMessage decode(byte[] data) {
		DataInputStream dis = null;
		try {
			dis = new DataInputStream(new ByteArrayInputStream(data));
			skipHeader(dis);
			int kind = dis.readInt();
			float x = dis.readFloat();
			float y = dis.readFloat();
			return new PointMessage(kind, x, y);
		} catch (Exception ex) {
			return null;
		} finally {
			FileStreams.closeInputStreams(new InputStream[] { dis });
		}
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

}
