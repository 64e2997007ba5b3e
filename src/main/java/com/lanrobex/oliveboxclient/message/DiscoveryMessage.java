/*
 * Message with type code 8217 that writes no payload bytes and has no decoder of its own.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.DataOutputStream;

public class DiscoveryMessage extends PeerMessage {

    public DiscoveryMessage() {
        super(8217);
    }

    @Override
    protected void writePayload(DataOutputStream ds) {
    }
}
