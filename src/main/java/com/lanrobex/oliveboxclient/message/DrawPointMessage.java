/*
 * Peer message for one drawn shape, built either from its nine values or by parse from a received
 * packet. Three paths handle its bytes: writePayload after the header when the packet is sent,
 * encode for the payload alone, and parse to read the payload back after skipping the header. All
 * three share one field order, which differs from the constructor's. Changing a field therefore
 * means editing all three, as well as the constructor call in parse.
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
 * Rectangle message: four float corners plus color, target, width, height and extra as ints. Every
 * field is 4 bytes on the wire, so the payload is 9 × 4 = 36 bytes.
 */
public class DrawPointMessage extends PeerMessage {
	/**
	 * Corner coordinates, sent as raw floats with no scaling or rounding.
	 */
	private float x0;
	private float y0;
	private float x1;
	private float y1;
	private int width;
	private int height;
	private int color;
	private int target;
	/**
	 * extra has no getter or setter, so it is set only through the nine-argument constructor or
	 * through parse.
	 */
	private int extra;

	
	public int getWidth() {
		return this.width;
	}

	public void setWidth(final int width) {
		this.width = width;
	}

	public int getHeight() {
		return this.height;
	}

	public void setHeight(final int height) {
		this.height = height;
	}

	public float getX0() {
		return this.x0;
	}

	public void setX0(final float x0) {
		this.x0 = x0;
	}

	public float getY0() {
		return this.y0;
	}

	public void setY0(final float y0) {
		this.y0 = y0;
	}

	public float getX1() {
		return this.x1;
	}

	public void setX1(final float x1) {
		this.x1 = x1;
	}

	public float getY1() {
		return this.y1;
	}

	public void setY1(final float y1) {
		this.y1 = y1;
	}

	

	/**
	 * Leaves all nine fields at zero until the setters change them; because extra has no setter,
	 * it stays zero for messages built this way.
	 */
	public DrawPointMessage() {
		super(Protocol.DRAW_POINT_MESSAGE_TYPE);
	}
	/**
	 * Stores each argument as given. No range or ordering check is made on the corners, so x1 may
	 * be less than x0.
	 */
	public DrawPointMessage(final float x0, final float y0, final float x1, final float y1, final int width, final int height,
			final int color, final int target, final int extra) {
		super(Protocol.DRAW_POINT_MESSAGE_TYPE);
		this.x0 = x0;
		this.y0 = y0;
		this.x1 = x1;
		this.y1 = y1;
		this.width = width;
		this.height = height;
		this.color = color;
		this.target = target;
		this.extra = extra;
	}

	@Override
	public String toString() {
		// extra is left out of this text, so two messages that differ only in extra print the
		// same.
		return "[x0=" + this.x0 + ",y0=" + this.y0 + ",x1=" + this.x1 + ",y1=" + this.y1 + ",color=" + this.color
				+ ",target=" + this.target + ",w=" + this.width + ",h=" + this.height + "]";
	}

	/**
	 * Encodes only the payload fields, with no header, in the same order as writePayload. Returns
	 * null if writing fails.
	 */
	public byte[] encode() {
		byte[] array = null;
		ByteArrayOutputStream byteArrayOutputStream = null;
		DataOutputStream dataOutputStream = null;
		try {
			byteArrayOutputStream = new ByteArrayOutputStream();
			dataOutputStream = new DataOutputStream(byteArrayOutputStream);
			// Floats are big-endian IEEE 754, so 1.0f becomes 3F 80 00 00.
			dataOutputStream.writeFloat(this.x0);
			dataOutputStream.writeFloat(this.y0);
			dataOutputStream.writeFloat(this.x1);
			dataOutputStream.writeFloat(this.y1);
			// On the wire color and target come before width and height, which is the reverse of
			// the constructor's argument order.
			dataOutputStream.writeInt(this.color);
			dataOutputStream.writeInt(this.target);
			dataOutputStream.writeInt(this.width);
			dataOutputStream.writeInt(this.height);
			dataOutputStream.writeInt(this.extra);
			// Flushing before toByteArray ensures no written byte is still held in the
			// DataOutputStream.
			dataOutputStream.flush();
			// For example, x0 = 1.0f with every other field zero gives 3F 80 00 00 followed by 32
			// zero bytes.
			array = byteArrayOutputStream.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			FileStreams.closeOutputStreams(byteArrayOutputStream, dataOutputStream);
		}

		return array;
	}

	/**
	 * Any exception, including a payload shorter than 36 bytes after the header, is swallowed and
	 * yields null.
	 */
	public static DrawPointMessage parse(final byte[] bytes) {
		DataInputStream dataInputStream = null;
		try {
			dataInputStream = new DataInputStream(new ByteArrayInputStream(bytes));
			// Must come before the reads, because bytes holds the whole packet, header included.
			skipHeader(dataInputStream);
        
			float x0 = dataInputStream.readFloat();
			float y0 = dataInputStream.readFloat();
			float x1 = dataInputStream.readFloat();
			float y1 = dataInputStream.readFloat();
			int color = dataInputStream.readInt();
			int target =dataInputStream.readInt();
			int width = dataInputStream.readInt();
			int height = dataInputStream.readInt();
			int extra = dataInputStream.readInt();
			// Values are read in wire order but passed in constructor order. Keep the two orders
			// straight when adding fields.
			return new DrawPointMessage(x0, y0, x1, y1, width, height, color, target, extra);
		} catch (Exception e) {
			// malformed payload: return null
		} finally {
			// Runs on success and on failure alike, so the stream is closed even when a read runs
			// short.
			FileStreams.closeInputStreams(new InputStream[] { dataInputStream });
		}

		return null;
	}

	/**
	 * Must write fields in exactly the order parse reads them.
	 */
	@Override
	protected void writePayload(final DataOutputStream stream) throws IOException {
		stream.writeFloat(this.x0);
		stream.writeFloat(this.y0);
		stream.writeFloat(this.x1);
		stream.writeFloat(this.y1);
		stream.writeInt(this.color);
		stream.writeInt(this.target);
		stream.writeInt(this.width);
		stream.writeInt(this.height);
		stream.writeInt(this.extra);
	}

	/**
	 * target is sent as a plain int; no range is checked here.
	 */
	public int getTarget() {
		return this.target;
	}

	public void setTarget(final int target) {
		this.target = target;
	}

	public int getColor() {
		return this.color;
	}

	public void setColor(final int color) {
		this.color = color;
	}

}
