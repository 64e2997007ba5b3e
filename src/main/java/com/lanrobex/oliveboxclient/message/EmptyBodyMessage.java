/*
 * Message of type 4212 with no payload; decode ignores the bytes and returns a new instance.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.DataOutputStream;

//空包体消息
public class EmptyBodyMessage extends PeerMessage {

	public EmptyBodyMessage() {
		super(4212);
	}

	@Override
	protected void writePayload(DataOutputStream dos) {
	}

	public static EmptyBodyMessage decode(byte[] data) {
		return new EmptyBodyMessage();
	}

}
