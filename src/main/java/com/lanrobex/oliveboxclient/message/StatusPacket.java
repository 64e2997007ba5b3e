/*
 * Status message with type code 4120 carrying one int status code; decode reads it back after the
 * header and isSuccess checks it.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import com.lanrobex.oliveboxclient.util.FileStreams;

/**
 * 状态报文
 *
 */
public class StatusPacket extends PeerMessage {

	
	public static final int STATUS_OK = 1;
	public static final int STATUS_FAILED = -1;
	
	/**
	 * 状态码
	 */
	private int status;
	
	public StatusPacket(int status) {
		super(4120);
		this.status = status;
	}

	@Override
	protected void writePayload(DataOutputStream dos) throws IOException {
		dos.writeInt(status);
	
	}

	/**
	 * 解码状态报文
	 */
	public static StatusPacket decode(byte[] data) {
		DataInputStream dis = null;
		try {
			dis = new DataInputStream(new ByteArrayInputStream(data));
			// Returns null silently if data is too short or reading fails.
			skipHeader(dis);
			int status = dis.readInt();
			return new StatusPacket(status);
		} catch (Exception e) {

		}finally{
			FileStreams.closeInputStreams(dis);
		}
		return null;
	}

	/**
	 * 状态成功
	 */
	public boolean isSuccess() {
		// Only status 1 counts as success; -1 and any other value, such as 0, give false.
		return status == STATUS_OK;
	}
}
