/*
 * Sends one mouse-move event through the activity's connection when run, using the position
 * captured when the task is built.
 */
package com.lanrobex.oliveboxclient.activity;

import com.lanrobex.oliveboxservice.protocols.MouseAction;

class MouseMoveTask implements Runnable {
	/**
	 * The connection is read from the activity at run time, not when the task is built.
	 */
	final MouseActivity activity;
	final float pointX;
	final float pointY;

	MouseMoveTask(MouseActivity activity, float pointX, float pointY) {
		this.activity = activity;
		this.pointX = pointX;
		this.pointY = pointY;
	}

	@Override
	public void run() {
		// Coordinates are truncated toward zero, so 40.6 moves to 40.
		activity.connection.sendMouseEvent(MouseAction.MOUSE_MOVE, (int) this.pointX,
				(int) this.pointY);
	}
}
