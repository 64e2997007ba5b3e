/*
 * Carries one int under message code 4162, the same code and four-byte big-endian layout IntPacket
 * uses, with a public field and only a getter. encode and writePayload write only the int;
 * fromBytes skips a header first and yields null on any parse failure.
 */
package com.lanrobex.oliveboxclient.message;

import com.lanrobex.oliveboxclient.util.FileStreams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class IntValuePacket2 extends PeerMessage {

	public int value;

	public int getValue() {
		return value;
	}

	public IntValuePacket2(int value) {
		super(4162);
		this.value = value;
	}

	/**
	 * Output is exactly four bytes, for example -1 becomes FF FF FF FF, because DataOutputStream
	 * writes the int in big-endian two's complement.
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

	public static IntValuePacket2 fromBytes(byte[] buffer) {
		DataInputStream dis = null;
		IntValuePacket2 result = null;

		try {
			dis = new DataInputStream(new ByteArrayInputStream(buffer));
			skipHeader(dis);
			// 默认大端编码
			int value = dis.readInt();
			result = new IntValuePacket2(value);

		} catch (Exception e) {
			// 解析失败，返回 null
		} finally {
			FileStreams.closeInputStreams(dis);
		}

		return result;
	}

	@Override
	protected void writePayload(DataOutputStream nout) throws IOException {

		nout.writeInt(value);
	}

}
