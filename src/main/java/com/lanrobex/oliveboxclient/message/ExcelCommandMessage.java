/*
 * Peer message that carries a kind code and a ClientMessage serialised to JSON text. Before
 * sending, either setContent or one of the set…Content helpers supplies the content. writePayload
 * turns that content into JSON through writeTo, then writes the kind and the string. decode does
 * the reverse: it skips the header, reads the kind and the string, and has ClientMessage.create
 * rebuild the content from both.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.json.JSONObject;

import com.lanrobex.oliveboxclient.media.ClientMessage;
import com.lanrobex.oliveboxclient.media.ClientPageJumpMessage;
import com.lanrobex.oliveboxclient.media.ClientPageMessage;
import com.lanrobex.oliveboxclient.media.ClientScrollMessage;
import com.lanrobex.oliveboxclient.media.ClientSeekMessage;
import com.lanrobex.oliveboxclient.media.ClientSheetMessage;
import com.lanrobex.oliveboxclient.media.ClientUrlMessage;
import com.lanrobex.oliveboxclient.util.FileStreams;

/**
 * 消息包
 *
 */
public class ExcelCommandMessage extends PeerMessage {
	
	/**
	 * 包类型：1
	 */
	public static final int KIND_ONE = 1;
	/**
	 * 包类型：2
	 */
	public static final int KIND_TWO = 2;
	/**
	 * 包类型：3
	 */
	public static final int KIND_THREE = 3;
	/**
	 * 包类型：4
	 */
	public static final int KIND_FOUR = 4;
	/**
	 * 包类型：5
	 */
	public static final int KIND_FIVE = 5;
	/**
	 * 包类型：6
	 */
	public static final int KIND_SIX = 6;
	/**
	 * 包类型：7
	 */
	public static final int KIND_SEVEN = 7;
	/**
	 * 包类型：8
	 */
	public static final int KIND_EIGHT = 8;

	/**
	 * 包内容
	 */
	private ClientMessage content;
	/**
	 * JSON数据
	 */
	private String json;
	/**
	 * 类型
	 */
	private int kind;

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	/**
	 * content stays null until set, and it must be set before the packet is written, since
	 * buildJson calls it.
	 */
	public ExcelCommandMessage(int kind) {
		// The type code is the same for every kind; the kind int inside the payload is what tells
		// commands apart.
		super(4224);
		this.kind = kind;
	}

	public ClientMessage getContent() {
		return content;
	}

	public void setContent(ClientMessage content) {
		this.content = content;
	}

	/**
	 * These helpers replace content but leave kind unchanged, so callers must set a kind that
	 * matches the message type.
	 */
	public void setUrlContent(String value) {
		// Each helper builds a new message object, so earlier content is replaced rather than
		// edited.
		content = new ClientUrlMessage(value);
	}
	
	public void setPageContent(int value) {
		content = new ClientPageMessage(value);
	}

	public void setPageJumpContent(int value) {
		content = new ClientPageJumpMessage(value);
	}

	public void setSeekContent(int value) {
		content = new ClientSeekMessage(value);
	}

	public void setScrollContent(int value) {
		content = new ClientScrollMessage(value);
	}

	public void setSheetContent(int value) {
		content = new ClientSheetMessage(value);
	}

	/**
	 * json changes only when writeTo returns true; otherwise the previous value stays, which is
	 * null on a fresh packet.
	 */
	private void buildJson() {
		// A new object is built each time, so no keys from earlier content remain in the JSON.
		JSONObject root = new JSONObject();
		if (content.writeTo(root)) {
			json = root.toString();
		}
	}

	@Override
	protected void writePayload(DataOutputStream dos) throws IOException {
		// json is rebuilt on every write, so later changes to content are picked up.
		buildJson();
		dos.writeInt(kind);
		// The kind goes first so that decode can read it before the JSON whose meaning depends on
		// it.
		writeString(dos, json);
	}

	/**
	 * 解码
	 */
	public static ExcelCommandMessage decode(byte[] data)  {
		DataInputStream dis = null;
		try {
			dis = new DataInputStream(new ByteArrayInputStream(data));
			skipHeader(dis);
			// The read order mirrors writePayload: kind, then the JSON string.
			int kind = dis.readInt();
			String json = readString(dis);
			// The decoded packet's json field stays null; only content is restored, and json is
			// rebuilt the next time the packet is written.
			ExcelCommandMessage p = new ExcelCommandMessage(kind);
			// kind and json together are passed to ClientMessage.create to rebuild content.
			p.setContent(ClientMessage.create(kind, json));
			return p;
		} catch (Exception e) {
			
		}finally{
			FileStreams.closeInputStreams(dis);
		}
		// Null on any failure, including an exception thrown by ClientMessage.create.
		return null;
	}

}
