/*
 * Mode message with type code 4192 carrying one int mode, with constants MODE_SINGLE (1) and
 * MODE_MULTI (2).
 */
package com.lanrobex.oliveboxclient.message;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import com.lanrobex.oliveboxclient.util.FileStreams;

/**
 * 模式包
 * @see IntValuePacket
 *
 */
public class ModePacket extends PeerMessage {
	/**
	 * 单一模式
	 */
	public static final int MODE_SINGLE = 1;
	/**
	 * 多模式
	 */
	public static final int MODE_MULTI = 2;
	/**
	 * 默认是多模式
	 */
	private int mode = MODE_MULTI;

	public ModePacket(int mode) {
		super(4192);
		this.mode = mode;
	}

	@Override
	protected void writePayload(DataOutputStream dos) throws IOException {
		dos.writeInt(mode);
	}

	/**
	 * 解码报文
	 */
	public static ModePacket decode(byte[] data) {
		DataInputStream dis = null;
		try {
			dis = new DataInputStream(new ByteArrayInputStream(data));
			// The int is taken as read, without checking it against the mode constants, and any
			// read failure returns null silently.
			skipHeader(dis);
			int mode = dis.readInt();
			return new ModePacket(mode);
		} catch (Exception e) {
		
		}finally{
			FileStreams.closeInputStreams(dis);
		}
		return null;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

}
