/*
 * Forwards each received peer message to the tab activity's handler. It wraps the message with its
 * packet and uses the header code as the handler message's what value. A code 8208 reply also sets
 * the remote control target to the sender's address and port before dispatch.
 */
package com.lanrobex.oliveboxclient.activity;

import android.os.Message;

import com.lanrobex.oliveboxclient.RemoteControl;
import com.lanrobex.oliveboxclient.message.PeerMessage;
import com.lanrobex.oliveboxclient.message.ReceivedPacket;
import com.lanrobex.oliveboxclient.net.MessageListener;

class ServerCallback implements MessageListener {
	final NavigatioinTabActivity activity;

	ServerCallback(NavigatioinTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMessageReceived(PeerMessage message, ReceivedPacket packet) {
		dispatchResult(message, packet);
	}

	private void dispatchResult(PeerMessage message, ReceivedPacket packet) {
		// A message that arrives with no message or no packet is dropped silently.
		if ((message == null) || (packet == null))
			return;
		// The box that answered discovery becomes the target of the UDP commands.
		if (message.getHeader().getCode() == 8208)
			RemoteControl.getInstance().setTarget(packet.getAddress(), packet.getPort());
		Message msg = activity.handler.obtainMessage();
		msg.what = message.getHeader().getCode();
		msg.obj = new MessagePacketPair(message, packet);
		msg.sendToTarget();
	}
}
