/*
 * Turns MSG_TURN_PAGE messages into showCurrentPage calls, passing true only when arg1 is 1; other
 * codes are ignored.
 */
package com.lanrobex.oliveboxclient.activity;

import android.os.Handler;
import android.os.Message;

class PowerPointMessageHandler extends Handler {

	final PowerPointActivity activity;

	PowerPointMessageHandler(PowerPointActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case PowerPointActivity.MSG_TURN_PAGE:
			activity.showCurrentPage(message.arg1 == 1);
			break;
		}
	}
}
