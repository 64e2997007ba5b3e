/*
 * Serializes a rectangle message with code 4118: two float corner points, a color, a target, a
 * width, a height and an extra int. encode and writePayload both write a 36-byte payload of four
 * floats followed by five ints, and fromBytes reads the same sequence after skipHeader. The ints
 * go on the wire as color, target, width, height, extra, but the constructor takes width, height,
 * color, target, extra, so they must not be swapped when building or reading a packet.
 */
package com.lanrobex.oliveboxclient.message;

import com.lanrobex.oliveboxclient.util.FileStreams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class RectPacket extends PeerMessage {

	private float x0;
	private float y0;
	private float x1;
	private float y1;

	private int width;
	private int height;

	private int color;
	private int target;
	private int extra;

	public int getExtra() {
		return this.extra;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public float getX0() {
		return x0;
	}

	public void setX0(float x0) {
		this.x0 = x0;
	}

	public float getY0() {
		return y0;
	}

	public void setY0(float y0) {
		this.y0 = y0;
	}

	public float getX1() {
		return x1;
	}

	public void setX1(float x1) {
		this.x1 = x1;
	}

	public float getY1() {
		return y1;
	}

	public void setY1(float y1) {
		this.y1 = y1;
	}

	/**
	 * Leaves every coordinate and int field at zero.
	 */
	public RectPacket() {
		super(4118);
	}

	public RectPacket(float x0, float y0, float x1, float y1, int width, int height, int color, int target, int extra) {
		super(4118);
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

	/**
	 * Lists every field except extra.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("[x0=").append(x0).append(",y0=").append(y0).append(",x1=").append(x1).append(",y1=")
				.append(y1).append(",color=").append(color).append(",target=").append(target).append(",w=")
				.append(width).append(",h=").append(height).append("]");
		return builder.toString();
	}

	/**
	 * Payload offsets are x0 at 0, y0 at 4, x1 at 8, y1 at 12, color at 16, target at 20, width at
	 * 24, height at 28 and extra at 32, for 36 bytes in total.
	 */
	public byte[] encode() {
		ByteArrayOutputStream baiOut = null;
		DataOutputStream nout = null;

		byte[] buf = null;

		try {
			baiOut = new ByteArrayOutputStream();
			nout = new DataOutputStream(baiOut);
			nout.writeFloat(x0);
			nout.writeFloat(y0);
			nout.writeFloat(x1);
			nout.writeFloat(y1);

			nout.writeInt(color);
			nout.writeInt(target);
			nout.writeInt(width);
			nout.writeInt(height);
			nout.writeInt(extra);

			// 缓冲区清理
			nout.flush();

			buf = baiOut.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			FileStreams.closeOutputStreams(baiOut, nout);
		}
		return buf;
	}

	/**
	 * Returns null if any exception occurs, including an EOFException when fewer than 36 bytes
	 * follow the header.
	 */
	public static RectPacket fromBytes(byte[] buffer) {
		DataInputStream dis = null;
		RectPacket result = null;

		try {
			dis = new DataInputStream(new ByteArrayInputStream(buffer));
			skipHeader(dis);
			// 默认大端编码
			float x0 = dis.readFloat();
			float y0 = dis.readFloat();
			float x1 = dis.readFloat();
			float y1 = dis.readFloat();

			int color = dis.readInt();
			int target = dis.readInt();

			int width = dis.readInt();
			int height = dis.readInt();
			// The fifth int is passed on as extra, the last constructor argument.
			int paintMode = dis.readInt();

			// Arguments are reordered here because the constructor takes width and height before
			// color and target.
			result = new RectPacket(x0, y0, x1, y1, width, height, color, target, paintMode);

		} catch (Exception e) {
			// 解析失败，返回 null
		} finally {
			FileStreams.closeInputStreams(dis);
		}

		return result;
	}

	/**
	 * Changing the field order here needs the same change in encode and fromBytes.
	 */
	@Override
	protected void writePayload(DataOutputStream nout) throws IOException {

		nout.writeFloat(x0);
		nout.writeFloat(y0);
		nout.writeFloat(x1);
		nout.writeFloat(y1);

		nout.writeInt(color);
		nout.writeInt(target);
		nout.writeInt(width);
		nout.writeInt(height);
		nout.writeInt(extra);
	}

	public int getTarget() {
		return target;
	}

	public void setTarget(int target) {
		this.target = target;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

}
