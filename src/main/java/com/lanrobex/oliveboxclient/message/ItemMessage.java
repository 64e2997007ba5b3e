/*
 * Sends a StatusState as a JSON string under ITEM_MESSAGE_TYPE. writePayload turns payload into
 * JSON with toJsonString and writes it as one string. parse skips the header, reads that string
 * and rebuilds the state with StatusState.restoreFromJson. If any step throws, parse returns null.
 */
package com.lanrobex.oliveboxclient.message;

import com.lanrobex.oliveboxclient.status2.StatusState;
import com.lanrobex.oliveboxclient.util.FileStreams;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;

public class ItemMessage extends PeerMessage {
	private StatusState payload;

	/**
	 * This constructor leaves payload null, so setPayload must be called before writing, because
	 * writePayload calls a method on payload.
	 */
	public ItemMessage() {
		super(Protocol.ITEM_MESSAGE_TYPE);
	}

	public ItemMessage(final StatusState state) {
		super(Protocol.ITEM_MESSAGE_TYPE);
		this.payload = state;
	}

	public static ItemMessage parse(final byte[] bytes) {
		DataInputStream dataInputStream = null;
		try {
			dataInputStream = new DataInputStream(new ByteArrayInputStream(bytes));
			skipHeader(dataInputStream);
			StatusState state = StatusState.restoreFromJson(readString(dataInputStream));
			return new ItemMessage(state);
		} catch (Exception e) {
			// malformed payload: return null
		} finally {
			FileStreams.closeInputStreams(new InputStream[] { dataInputStream });
		}

		return null;
	}

	@Override
	protected void writePayload(final DataOutputStream stream) {
		writeString(stream, this.payload.toJsonString());
	}

	public StatusState getPayload() {
		return this.payload;
	}

	public void setPayload(final StatusState payload) {
		this.payload = payload;
	}

}
