/*
 * One callback per decoded message, given together with the ReceivedPacket it arrived in.
 */
package com.lanrobex.oliveboxclient.net;

import com.lanrobex.oliveboxclient.message.PeerMessage;
import com.lanrobex.oliveboxclient.message.ReceivedPacket;

/**
 * Told of every message MessageReceiver decodes, on the receiver's thread.
 */
public interface MessageListener {
	void onMessageReceived(PeerMessage message, ReceivedPacket packet);
}
