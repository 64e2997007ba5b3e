/*
 * Handles server replies on the tab activity's thread. Code 8208 carries a message and packet
 * pair: it marks the app connected, takes the server name from the string message, and stores the
 * sender's host address as the local address. The timeout message marks the app disconnected and
 * shows a no-connection toast.
 */
package com.lanrobex.oliveboxclient.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.message.ReceivedPacket;
import com.lanrobex.oliveboxclient.message.StringMessage;
import com.lanrobex.oliveboxclient.util.AppLog;
import com.lanrobex.oliveboxclientforpersonal.R;

class NavTabHandler extends Handler {
	final NavigatioinTabActivity activity;
	MessagePacketPair result;
	ReceivedPacket server;

	NavTabHandler(NavigatioinTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 8208: {
			this.result = ((MessagePacketPair) msg.obj);
			this.server = this.result.packet;
			OApplication.getInstance().connected = true;
			StringMessage name = (StringMessage) this.result.message;
			this.activity.serverName = name.getText();
			// Removing the pending timeout stops a late timeout message from marking the app
			// disconnected after a reply has already arrived.
			removeMessages(NavigatioinTabActivity.MSG_REPLY_TIMEOUT);
			AppLog.logInfo("setServerAddr 222>>" + this.server.getHostAddress());
			OApplication.getInstance().setLocalAddress(
					this.server.getHostAddress());
			break;
		}

		case NavigatioinTabActivity.MSG_REPLY_TIMEOUT: {
			OApplication.getInstance().connected = false;
			Toast.makeText(
					this.activity,
					this.activity.getString(R.string.no_connection),
					Toast.LENGTH_SHORT).show();
			break;
		}
		}
	}
}
