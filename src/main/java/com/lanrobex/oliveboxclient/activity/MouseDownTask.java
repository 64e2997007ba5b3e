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
		// intValue truncates toward zero, so 12.9 is sent as 12 and -0.7 as 0.
		activity.connection.sendCommand(MouseAction.MOUSE_DOWN, new Float(this.pointX)
				.intValue(), new Float(this.pointY).intValue());
	}
}
