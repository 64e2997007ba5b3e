package com.lanrobex.oliveboxclient.activity;

import com.lanrobex.oliveboxservice.protocols.MouseAction;

class MouseDownTask implements Runnable {
	final MouseActivity activity;
	final float pointX;
	final float pointY;

	MouseDownTask(MouseActivity activity, float pointX, float pointY) {
		this.activity = activity;
		this.pointX = pointX;
		this.pointY = pointY;
	}

	@Override
	public void run() {
		// The casts truncate toward zero, so 12.9 is sent as 12 and -0.7 as 0.
		activity.connection.sendMouseEvent(MouseAction.MOUSE_DOWN, (int) this.pointX,
				(int) this.pointY);
	}
}
