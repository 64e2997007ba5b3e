/*
 * Builds raw byte arrays for a Protocol. Each method writes the header fields through
 * PeerMessage.writeHeaderFields into an in-memory DataOutputStream, may add more bytes, then
 * closes both streams. encode gives the header alone, encodePadded adds a 4-byte zero, and
 * encodeWithPayload appends the caller's bytes unchanged.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import com.lanrobex.oliveboxclient.util.FileStreams;

/**
 * 报文写入器
 * @see PeerMessage
 *
 */
public class PacketWriter {

	/**
	 * 编码协议
	 */
	public static byte[] encode(Protocol protocol) {
		byte[] result = null;
		ByteArrayOutputStream baos = null;
		DataOutputStream dos = null;
		try {
			baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);
			PeerMessage.writeHeaderFields(protocol, dos);
			dos.flush();
			result = baos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}finally {
			closeStreams(baos, dos);
		}
		return result;
	}

	/**
	 * 编码协议，并追加整数0
	 */
	public static byte[] encodePadded(Protocol protocol) {
		byte[] result = null;
		ByteArrayOutputStream baos = null;
		DataOutputStream dos = null;
		try {
			baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);
			PeerMessage.writeHeaderFields(protocol, dos);
			// Four zero bytes follow the header, so the result is the header length plus 4.
			dos.writeInt(0);
			dos.flush();
			result = baos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}finally {
			closeStreams(baos, dos);
		}
		return result;
	}
	
	/**
	 * 编码协议及负载
	 */
	public static byte[] encodeWithPayload(Protocol protocol, byte[] payload) {
		byte[] result = null;
		ByteArrayOutputStream baos = null;
		DataOutputStream dos = null;
		try {
			baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);
			PeerMessage.writeHeaderFields(protocol, dos);
			// Payload bytes are copied with no length prefix; a null payload throws
			// NullPointerException, which the IOException catch does not handle.
			dos.write(payload);
			dos.flush();
			result = baos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			closeStreams(baos,dos);
		}
		return result;
	}

	public static void closeStreams(ByteArrayOutputStream baos,
			OutputStream dos) {
		FileStreams.closeOutputStreams(baos,dos);
	}
}
