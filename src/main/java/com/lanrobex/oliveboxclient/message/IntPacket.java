/*
 * Encodes and decodes a message with code 4162 whose payload is one big-endian int. encode and
 * writePayload emit the same four bytes with no header, while fromBytes expects input that starts
 * with whatever skipHeader consumes.
 */
package com.lanrobex.oliveboxclient.message;

import com.lanrobex.oliveboxclient.util.FileStreams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class IntPacket extends PeerMessage {

	public int value;

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public IntPacket(int value) {
		super(4162);
		this.value = value;
	}

	/**
	 * Returns just the four payload bytes, so 258 gives 00 00 01 02; buf stays null only if an
	 * IOException is caught.
	 */
	public byte[] encode() {

		ByteArrayOutputStream baiOut = null;
		DataOutputStream nout = null;

		byte[] buf = null;

		try {
			baiOut = new ByteArrayOutputStream();
			nout = new DataOutputStream(baiOut);
			nout.writeInt(value);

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

	public static IntPacket fromBytes(byte[] buffer) {
		DataInputStream dis = null;
		IntPacket result = null;

		try {
			dis = new DataInputStream(new ByteArrayInputStream(buffer));
			// Any exception from here on makes the method return null, for example an EOFException
			// when fewer than four bytes follow the header.
			skipHeader(dis);
			// 默认大端编码
			int value = dis.readInt();
			result = new IntPacket(value);

		} catch (Exception e) {
			// 解析失败，返回 null
		} finally {
			FileStreams.closeInputStreams(dis);
		}

		return result;
	}

	@Override
	protected void writePayload(DataOutputStream nout) throws IOException {

		// Must match the bytes that encode writes.
		nout.writeInt(value);
	}

}
