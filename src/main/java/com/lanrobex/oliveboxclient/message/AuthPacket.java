/*
 * Carries an authorization message (type code 4102) holding a user, an integer level, a token and
 * optional extra bytes. The constructor sets the first three, and extra is set only through
 * setExtra, which decode calls after reading it. decode skips the header through PeerMessage, then
 * reads the fields in the order writePayload writes them: user, level, token, extra.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import com.lanrobex.oliveboxclient.util.FileStreams;

/**
 * 授权报文
 *
 */
public class AuthPacket extends PeerMessage {
	
	/**
	 * 用户
	 */
	private String user;
	/**
	 * 级别
	 */
	private int level;
	/**
	 * 令牌
	 */
	private String token;
	/**
	 * 扩展字节
	 */
	private byte[] extra;
	
	public AuthPacket(String user, int level, String token) {
		super(4102);
		this.user = user;
		this.level = level;
		this.token = token;
	}

	/**
	 * 编码报文
	 */
	public byte[] encode() {
		// Builds body bytes of user, level and token with no header and no extra bytes; null is
		// returned if an IOException is caught.
		byte[] result = null;
		ByteArrayOutputStream baos = null;
		DataOutputStream dos = null;
		try {
			baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);
			writeString(dos, user);
			dos.writeInt(level);
			writeString(dos, token);
			dos.flush();
			result = baos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			PacketWriter.closeStreams(baos, dos);
		}
		return result;
	}
	
	/**
	 * 解码报文
	 */
	public static AuthPacket decode(byte[] data) {
		DataInputStream dis = null;
		try {
			dis = new DataInputStream(new ByteArrayInputStream(data));
			// Data must start with a full header, since it is skipped before any field; any
			// failure, such as input that is too short, prints the stack trace and yields null.
			skipHeader(dis);
			String user = readString(dis);
			int level = dis.readInt();
			String token = readString(dis);
			byte[] extra = readBytes(dis);
			AuthPacket p = new AuthPacket(user, level, token);
			p.setExtra(extra);
			return p;
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			FileStreams.closeInputStreams(dis);
		}
		return null;
	}

	/**
	 * Field order here must match decode: user, level, token, then extra.
	 */
	@Override
	protected void writePayload(DataOutputStream dos) throws IOException {
		writeString(dos, user);
		dos.writeInt(level);
		writeString(dos, token);
		writeBytes(dos, extra);
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getToken() {
		return token;
	}

	public byte[] getExtra() {
		return extra;
	}

	public void setExtra(byte[] extra) {
		this.extra = extra;
	}

}
