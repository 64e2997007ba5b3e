/*
 * Pairs a QueryType with a text under type code 4164. writePayload sends the type's int code
 * followed by the string through writeString, and decode reads them back in that same order after
 * skipHeader, mapping the int with QueryType.fromCode.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.lanrobex.oliveboxclient.media.QueryType;
import com.lanrobex.oliveboxclient.util.FileStreams;

/**
 * Message carrying a query type together with a text.
 */
public class KindedTextMessage extends PeerMessage {

	/**
	 * Both constructors assign kind, so this default is always replaced at construction.
	 */
	private QueryType kind = QueryType.WHOISCOMPERE;

	private String text;

	public KindedTextMessage(QueryType kind) {
		super(4164);
		this.kind = kind;
	}

	public KindedTextMessage(QueryType kind, String text) {
		super(4164);
		this.kind = kind;
		this.text = text;
	}

	/**
	 * decode is an instance method that builds a separate message. Because ktm is only assigned
	 * after every read has succeeded, any failure while reading leaves it null, and null is what
	 * is returned.
	 */
	public KindedTextMessage decode(byte[] data) {
		DataInputStream dis = null;
		KindedTextMessage ktm = null;
		try {
			dis = new DataInputStream(new ByteArrayInputStream(data));
			skipHeader(dis);
			int code = dis.readInt();
			QueryType qt = QueryType.fromCode(code);
			String _text = readString(dis);
			ktm = new KindedTextMessage(qt);
			ktm.setText(_text);
		} catch (Exception ex) {
			// a malformed packet yields whatever was decoded so far
		} finally {
			FileStreams.closeInputStreams(new InputStream[] { dis });
		}
		return ktm;
	}

	@Override
	protected void writePayload(DataOutputStream dos) throws IOException {
		int code = this.kind.getCode();
		dos.writeInt(code);
		writeString(dos, text);
	}

	public QueryType getKind() {
		return kind;
	}

	public void setKind(QueryType kind) {
		this.kind = kind;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

}
