package com.lanrobex.oliveboxclient.activity;

import android.os.Message;

import com.lanrobex.oliveboxclient.message.PeerMessage;
import com.lanrobex.oliveboxclient.message.ReceivedPacket;
import com.lanrobex.oliveboxclient.net.MessageListener;

/**
 * Moves network callbacks onto scanHandler's thread. Each message's what is the header type and
 * obj is a MessagePacketPair.
 */
class DeviceScanListener implements MessageListener {
	final DeviceScanActivity activity;

	DeviceScanListener(DeviceScanActivity activity) {
		this.activity = activity;
	}

	@Override
		public void onMessageReceived(PeerMessage sender, ReceivedPacket pkt) {
			dispatchMessage(sender, pkt);
		}

	/**
	 * Forwards the message to the activity's handler, keyed by its header type.
	 */
	private void dispatchMessage(PeerMessage sender, ReceivedPacket pkt) {
		// Messages with a null sender or packet are dropped silently.
		if (null != sender && null != pkt) {
			Message msg = activity.scanHandler.obtainMessage();
			msg.what = sender.getHeader().getType();
			msg.obj = new MessagePacketPair(sender, pkt);
			msg.sendToTarget();
		}
	}
}
