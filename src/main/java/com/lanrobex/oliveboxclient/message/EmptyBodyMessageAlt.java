/*
 * Same empty-payload shape as EmptyBodyMessage but with type code 4213; decode ignores its input.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.DataOutputStream;

//空包体消息
public class EmptyBodyMessageAlt extends PeerMessage {

	public EmptyBodyMessageAlt() {
		super(4213);
	}

	@Override
	protected void writePayload(DataOutputStream dos) {
	}

	public static EmptyBodyMessageAlt decode(byte[] data) {
		return new EmptyBodyMessageAlt();
	}

}
