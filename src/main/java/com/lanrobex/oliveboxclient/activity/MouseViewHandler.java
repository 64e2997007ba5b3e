/*
 * Runs touch gestures from the mouse view on the handler's thread: a tap message becomes a click,
 * and a scroll message becomes a drag by the view's current deltas.
 */
package com.lanrobex.oliveboxclient.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrobex.oliveboxclient.util.AppLog;

class MouseViewHandler extends Handler {
	final MouseView view;

	MouseViewHandler(MouseView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MouseView.MSG_TAP:
			this.view.activity.clickMouse();
			break;

		case MouseView.MSG_SCROLL:
			// The deltas are read when the message is handled, not when it was sent.
			this.view.activity.dragMouse(this.view.deltaX, this.view.deltaY);
			AppLog.logInfo("MouseActivity >>> mDeltaX = "+this.view.deltaX +
					" mDeltaY = " +this.view.deltaY);
			break;

		default:
			break;
		}
	}
}
