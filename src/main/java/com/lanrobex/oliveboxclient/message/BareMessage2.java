/*
 * Defines a message of BARE_MESSAGE_TYPE whose payload is empty, so writePayload adds no bytes.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.DataOutputStream;

public class BareMessage2 extends PeerMessage {
	public BareMessage2() {
		super(Protocol.BARE_MESSAGE_TYPE);
	}

	@Override
	protected void writePayload(final DataOutputStream stream) {
	}
}
