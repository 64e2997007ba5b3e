package com.lanrobex.oliveboxclient.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrobex.oliveboxclient.util.Log2;

class MouseViewHandler extends Handler {
	final MouseView view;

	MouseViewHandler(MouseView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 4:
			this.view.activity.clickMouse();
			break;

		case 5:
			// The deltas are read from the view when the message is handled, not when it was sent.
			this.view.activity.dragMouse(this.view.deltaX, this.view.deltaY);
			Log2.logInfo("MouseActivity >>> mDeltaX = "+this.view.deltaX +
					" mDeltaY = " +this.view.deltaY);
			break;

		default:
			break;
		}
	}
}
