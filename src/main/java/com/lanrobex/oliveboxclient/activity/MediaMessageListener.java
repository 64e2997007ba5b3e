package com.lanrobex.oliveboxclient.activity;

import android.os.Message;

import com.lanrobex.oliveboxclient.message.PeerMessage;
import com.lanrobex.oliveboxclient.message.ReceivedPacket;
import com.lanrobex.oliveboxclient.net.MessageListener;

/**
 * Moves RemoteControl callbacks onto the controller's progress handler. what is the header type
 * and obj is a MessagePacketPair.
 */
class MediaMessageListener implements MessageListener {
	final MediaProgressController controller;

	MediaMessageListener(MediaProgressController controller) {
		this.controller = controller;
	}

	@Override
	public void onMessageReceived(PeerMessage sender, ReceivedPacket pkt) {
		dispatchMessage(sender, pkt);
	}

	/**
	 * Forwards the message to the controller's progress handler, keyed by its header type.
	 */
	private void dispatchMessage(PeerMessage sender, ReceivedPacket pkt) {
		// Messages with a null sender or packet are dropped silently.
		if (null != sender && null != pkt) {
			Message msg = controller.progressHandler.obtainMessage();
			msg.what = sender.getHeader().getType();
			msg.obj = new MessagePacketPair(sender, pkt);
			msg.sendToTarget();
		}
	}
}
