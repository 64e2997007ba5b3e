/*
 * Message with type code 4160 and an empty payload; decode ignores the buffer and returns a fresh
 * instance.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.DataOutputStream;

public class BareMessage extends PeerMessage {

    public BareMessage() {
        super(4160);
    }

    public static BareMessage decode(byte[] buffer){
        return new BareMessage();
    }

    @Override
    protected void writePayload(DataOutputStream ds) {
    }
}
