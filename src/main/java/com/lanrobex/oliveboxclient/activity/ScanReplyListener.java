/*
 * Counts down a one-shot latch on the first matching reply, so anything awaiting answered is
 * released once and later replies are ignored.
 */
package com.lanrobex.oliveboxclient.activity;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.message.PeerMessage;
import com.lanrobex.oliveboxclient.message.ReceivedPacket;
import com.lanrobex.oliveboxclient.message.StringMessage;
import com.lanrobex.oliveboxclient.net.MessageListener;

import java.util.concurrent.CountDownLatch;

/**
 * Takes the first discovery reply (8208) for OliveMainActivity.scan: the box's name becomes the
 * scan result and its address the app's box address.
 */
class ScanReplyListener implements MessageListener {
	final OliveMainActivity activity;
	/**
	 * Starts at 1; the count check below makes the listener act on a single reply.
	 */
	final CountDownLatch answered = new CountDownLatch(1);

	ScanReplyListener(OliveMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMessageReceived(PeerMessage message, ReceivedPacket packet) {
		if (message != null && packet != null && message.getHeader().getType() == 8208
				&& answered.getCount() > 0) {
			// The cast requires every 8208 reply to be a StringMessage.
			activity.scanResult = ((StringMessage) message).getText();
			OApplication.getInstance().setLocalAddress(packet.getHostAddress());
			OApplication.getInstance().connected = true;
			answered.countDown();
		}
	}
}
