package com.lanrobex.oliveboxclient.activity;

import com.lanrobex.oliveboxclient.message.PeerMessage;
import com.lanrobex.oliveboxclient.message.ReceivedPacket;

/**
 * Holds a peer message together with a received packet, stored exactly as passed.
 */
class DeviceInfoPair {
    com.lanrobex.oliveboxclient.message.PeerMessage device;
    ReceivedPacket session;

    public DeviceInfoPair(PeerMessage peerMessage, ReceivedPacket receivedPackage) {
        device = peerMessage;
        session = receivedPackage;
    }
}
