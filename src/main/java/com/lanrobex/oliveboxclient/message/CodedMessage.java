/*
 * Sends a message of type 4215 with an empty payload; decode ignores its input and always returns
 * a fresh instance.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.DataOutputStream;

public class CodedMessage extends PeerMessage {

	public static final int CODE_FIRST = 1;

	public static final int CODE_SECOND = 2;

	public static final int CODE_THIRD = 3;

	public CodedMessage() {
		super(4215);
	}

	@Override
	protected void writePayload(DataOutputStream dos) {
	}

	public static CodedMessage decode(byte[] data) {
		return new CodedMessage();
	}

}
