/*
 * Reset message with type code 4150 and an empty payload.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.DataOutputStream;

public class ResetPacket extends PeerMessage {

	public ResetPacket() {
		super(4150);
	}

	@Override
	protected void writePayload(DataOutputStream dos) {

	}

	/**
	 * Ignores data, since there is no payload to read.
	 */
	public static PeerMessage decode(byte[] data) {
		return new ResetPacket();
	}

}
