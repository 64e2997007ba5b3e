package com.lanrobex.oliveboxclient.activity;

import com.lanrobex.remote.event.MouseEventType;

class MouseUpTask implements Runnable {
	final MouseActivity activity;
	final float pointX;
	final float pointY;

	MouseUpTask(MouseActivity activity, float pointX, float pointY) {
		this.activity = activity;
		this.pointX = pointX;
		this.pointY = pointY;
	}

	@Override
	public void run() {
		// Truncation toward zero turns 7.99 into 7.
		activity.connection.sendMouseEvent(MouseEventType.MOUSE_UP, new Float(this.pointX)
				.intValue(), new Float(this.pointY).intValue());
	}
}
