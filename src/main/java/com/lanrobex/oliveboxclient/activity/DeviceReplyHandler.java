/*
 * Handles discovery replies on the UI thread for DeviceScanActivity. Each 8208 message stops the
 * scan timeout, adds the replying device to the shared devices list as an Endpoint built from the
 * packet's address and port and the reply's text, and then refreshes the device list.
 */
package com.lanrobex.oliveboxclient.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrobex.oliveboxclient.message.ReceivedPacket;
import com.lanrobex.oliveboxclient.message.StringMessage;
import com.lanrobex.oliveboxclient.media.Endpoint;
import com.lanrobex.oliveboxclient.util.AppLog;

import java.net.InetAddress;

class DeviceReplyHandler extends Handler {
	final DeviceScanActivity activity;
	/**
	 * Last reply processed; each 8208 message overwrites it.
	 */
	MessagePacketPair result;
	/**
	 * Packet of the last reply, taken from result.
	 */
	ReceivedPacket server;

	DeviceReplyHandler(DeviceScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 8208: {
			// msg.obj must be a MessagePacketPair whose message is a StringMessage. Anything else
			// throws ClassCastException.
			this.result = ((MessagePacketPair) msg.obj);
			this.server = this.result.packet;
			StringMessage name = (StringMessage) this.result.message;
			// A reply posts 1 and cancels any pending 0 on the timeout handler.
			this.activity.timeoutHandler.sendEmptyMessage(DeviceScanActivity.MSG_SCAN_DONE);
			if (this.activity.timeoutHandler.hasMessages(DeviceScanActivity.MSG_RESCAN)) {
				this.activity.timeoutHandler.removeMessages(DeviceScanActivity.MSG_RESCAN);
			}
			InetAddress dstAddr = this.server.getAddress();
			int dstPort = this.server.getPort();
			Endpoint endpoint = new Endpoint(dstAddr, name.getText(), dstPort);

			// Locked on the list so the check and the add act as one step. Duplicates are judged
			// by Endpoint.equals.
			synchronized (activity.devices) {
				if (!activity.devices.contains(endpoint)) {
					activity.devices.add(endpoint);
				}
			}
			// The refresh runs after the lock is released, and a reply that duplicates a listed
			// device still triggers it.
			activity.refreshAdapter();
			AppLog.logInfo("setServerAddr 222>>" + server.getHostAddress());
		}
			break;
		// Every other what value is ignored.
		default:
			break;
		}
	}
}
