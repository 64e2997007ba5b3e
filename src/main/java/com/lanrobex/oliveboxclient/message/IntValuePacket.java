/*
 * Integer message with type code 4130 whose payload is one 4-byte big-endian int, written by
 * writePayload and read back by decode after the header.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import com.lanrobex.oliveboxclient.util.FileStreams;

/**
 * 整数报文
 */
public class IntValuePacket extends PeerMessage {
	public int value;

	public IntValuePacket(int value) {
		super(4130);
		this.value = value;
	}

	/**
	 * 编码报文
	 */
	public byte[] encode() {
		// Produces only the 4-byte value with no header, so value 5 gives 00 00 00 05; null is
		// returned on IOException.
		byte[] result = null;
		ByteArrayOutputStream baos = null;
		DataOutputStream dos = null;
		try {
			baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);
			dos.writeInt(value);
			dos.flush();
			result = baos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			FileStreams.closeOutputStreams(baos,dos);
		}
		return result;
	}
	
	/**
	 * 解码报文
	 */
	public static IntValuePacket decode(byte[] data) {
		DataInputStream dis = null;
		try {
			dis = new DataInputStream(new ByteArrayInputStream(data));
			// Data must begin with a full header; if fewer than 4 bytes follow it, readInt throws
			// and decode returns null without logging.
			skipHeader(dis);
			int val = dis.readInt();
			return new IntValuePacket(val);
		} catch (Exception e) {
		
		}finally{
			FileStreams.closeInputStreams(dis);
		}
		return null;
	}

	@Override
	protected void writePayload(DataOutputStream dos) throws IOException {
		dos.writeInt(value);
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

}
