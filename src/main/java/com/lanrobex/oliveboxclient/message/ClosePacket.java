/*
 * Close message with type code 4152 and an empty payload.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.DataOutputStream;

public class ClosePacket extends PeerMessage {

	public ClosePacket(int type) {
		super(4152);
	}

	@Override
	protected void writePayload(DataOutputStream dos) {

	}

}
