package com.lanrobex.oliveboxclient.message;

import java.io.DataOutputStream;

/**
 * Constructed with code 8217 and writes no payload bytes.
 */
public class EmptyMessage extends PeerMessage {

    public EmptyMessage() {
        super(8217);
    }

    @Override
    protected void writePayload(DataOutputStream ds) {
    }
}
