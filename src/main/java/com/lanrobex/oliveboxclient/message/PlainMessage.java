/*
 * Defines a message of PLAIN_MESSAGE_TYPE with no payload. parse ignores its bytes and always
 * returns a new instance.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.DataOutputStream;

public class PlainMessage extends PeerMessage {
	public PlainMessage() {
		super(Protocol.PLAIN_MESSAGE_TYPE);
	}
	public static PlainMessage parse(final byte[] bytes) {
		return new PlainMessage();
	}

	@Override
	protected void writePayload(final DataOutputStream stream) {
	}
}
