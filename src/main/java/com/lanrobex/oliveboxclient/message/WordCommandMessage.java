/*
 * Sends one ServerMessage payload (URL, page, page jump, seek or scroll) tagged with an int type.
 * writePayload first turns the payload into a JSON string through its writeTo, then writes the
 * type and the JSON. decode reads both back after the PeerMessage header and asks
 * ServerMessage.create to rebuild the payload from them. setType and the set...Payload helpers are
 * independent, so the sender has to keep the type in step with the payload kind for the receiver
 * to parse it.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

import com.lanrobex.oliveboxclient.media.ServerMessage;
import com.lanrobex.oliveboxclient.media.ServerPageJumpMessage;
import com.lanrobex.oliveboxclient.media.ServerPageMessage;
import com.lanrobex.oliveboxclient.media.ServerScrollMessage;
import com.lanrobex.oliveboxclient.media.ServerSeekMessage;
import com.lanrobex.oliveboxclient.media.ServerUrlMessage;
import com.lanrobex.oliveboxclient.util.FileStreams;

public class WordCommandMessage extends PeerMessage {

	/**
	 * Type codes 1 to 7; nothing in this class ties a code to a particular payload class.
	 */
	public static final int TYPE_FIRST = 1;

	public static final int TYPE_SECOND = 2;

	public static final int TYPE_THIRD = 3;

	public static final int TYPE_FOURTH = 4;

	public static final int TYPE_FIFTH = 5;

	public static final int TYPE_SIXTH = 6;

	public static final int TYPE_SEVENTH = 7;

	/**
	 * The last JSON produced by encodeJson; it survives between sends, and a decoded message
	 * leaves it null until its first write.
	 */
	private String json;

	/**
	 * Set by a set...Payload helper or by ServerMessage.create. writePayload dereferences it, so
	 * it must be non-null before sending.
	 */
	private ServerMessage payload;

	private int type;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Passes the fixed message code to PeerMessage; the payload stays null until one is set.
	 */
	public WordCommandMessage(int type) {
		super(4216);
		this.type = type;
	}

	public ServerMessage getPayload() {
		return payload;
	}

	public void setPayload(ServerMessage payload) {
		this.payload = payload;
	}

	/**
	 * Each set...Payload helper replaces whatever payload was there before, so a message carries
	 * only one.
	 */
	public void setUrlPayload(String url) {
		payload = new ServerUrlMessage(url);
	}

	public void setPagePayload(int number) {
		payload = new ServerPageMessage(number);
	}

	public void setPageJumpPayload(int number) {
		payload = new ServerPageJumpMessage(number);
	}

	public void setSeekPayload(int offset) {
		payload = new ServerSeekMessage(offset);
	}

	public void setScrollPayload(int offset) {
		payload = new ServerScrollMessage(offset);
	}

	/**
	 * json is replaced only when writeTo returns true. Otherwise the previous string is written,
	 * which is null if none was ever set.
	 */
	private void encodeJson() {
		JSONObject jsonObject = new JSONObject();
		if (payload.writeTo(jsonObject)) {
			this.json = jsonObject.toString();
		}
	}

	@Override
	protected void writePayload(DataOutputStream dos) throws IOException {
		// Encoding on every write makes the JSON follow the payload's state at send time, not at
		// construction.
		encodeJson();
		// The type goes ahead of the JSON, so decode knows how to interpret the JSON.
		dos.writeInt(type);
		writeString(dos, json);
	}

	public static WordCommandMessage decode(byte[] data) {
		DataInputStream dis = null;
		try {
			dis = new DataInputStream(new ByteArrayInputStream(data));
			skipHeader(dis);
			int type = dis.readInt();
			String json = readString(dis);
			// The result is built with the decoded type, so its getType matches what the sender
			// wrote.
			WordCommandMessage message = new WordCommandMessage(type);
			// The type read above selects how ServerMessage.create parses the JSON. An exception
			// there also makes decode return null.
			message.setPayload(ServerMessage.create(type, json));
			return message;
		} catch (Exception ex) {
			return null;
		} finally {
			FileStreams.closeInputStreams(new InputStream[] { dis });
		}
	}
}
