/*
 * Carries a message with its packet through a Handler's msg.obj; DeviceReplyHandler reads both
 * fields back.
 */
package com.lanrobex.oliveboxclient.activity;

import com.lanrobex.oliveboxclient.message.PeerMessage;
import com.lanrobex.oliveboxclient.message.ReceivedPacket;

/**
 * Holds a peer message together with a received packet, stored exactly as passed.
 */
class MessagePacketPair {
    com.lanrobex.oliveboxclient.message.PeerMessage message;
    ReceivedPacket packet;

    /**
     * Neither argument is checked for null, and DeviceReplyHandler dereferences both.
     */
    public MessagePacketPair(PeerMessage peerMessage, ReceivedPacket receivedPackage) {
        message = peerMessage;
        packet = receivedPackage;
    }
}
