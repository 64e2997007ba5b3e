/*
 * Turns connection status messages into UI feedback on the handler's thread. Code 2 shows a
 * success toast, -1 shows a failure toast, and 3 closes the loading dialog if it is open.
 */
package com.lanrobex.oliveboxclient.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lanrobex.oliveboxclientforpersonal.R;

class MouseConnectHandler extends Handler {
	final MouseActivity activity;

	MouseConnectHandler(MouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2: {
			Toast.makeText(activity, R.string.remotecontroll_connect_success,
					Toast.LENGTH_SHORT).show();
			break;
		}
		case -1: {
			Toast.makeText(activity, R.string.remotecontroll_connect_failed,
					Toast.LENGTH_SHORT).show();
			break;
		}
		case 3: {
			// This is checked first, so a dialog that is already closed is not dismissed again.
			if (activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
			break;
		}

		default:
			break;
		}
	}
	
}
