/*
 * A Runnable that sends one mouse click at coordinates 0, 0 over the mouse activity's connection
 * when it runs.
 */
package com.lanrobex.oliveboxclient.activity;

import com.lanrobex.oliveboxservice.protocols.MouseAction;

class MouseClickTask implements Runnable {
	final MouseActivity activity;

	MouseClickTask(MouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.connection.sendMouseEvent(MouseAction.MOUSE_CLICK, 0, 0);
	}
}
