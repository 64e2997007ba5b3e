/*
 * Sends one mouse-up event through the activity's connection when run, using the position fixed
 * when the task was built.
 */
package com.lanrobex.oliveboxclient.activity;

import com.lanrobex.oliveboxservice.protocols.MouseAction;

class MouseUpTask implements Runnable {
	final MouseActivity activity;
	/**
	 * Both coordinates stay floats here and become ints only when sent.
	 */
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
		activity.connection.sendMouseEvent(MouseAction.MOUSE_UP, (int) this.pointX,
				(int) this.pointY);
	}
}
