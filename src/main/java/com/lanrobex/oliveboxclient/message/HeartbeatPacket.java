/*
 * Heartbeat message sent with type code 4176 and no payload bytes.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.DataOutputStream;

/**
 * 心跳报文
 *
 */
public class HeartbeatPacket extends PeerMessage {

	public HeartbeatPacket() {
		super(4176);
	}

	@Override
	protected void writePayload(DataOutputStream dos) {

	}

}
