/*
 * A Runnable that calls connection.connect() and reports through the activity's handler, first
 * bringing forward any queued 3.
 */
package com.lanrobex.oliveboxclient.activity;

class MouseConnectTask implements Runnable {
	final MouseActivity activity;

	MouseConnectTask(MouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The result is stored on the activity before 2 or -1 is posted.
		activity.connected = activity.connection.connect();
		if (activity.connected) {
			// A pending delayed 3 is replaced by an immediate one, so the dialog closes now.
			if (activity.handler.hasMessages(3)) {
				activity.handler.removeMessages(3);
				activity.handler.sendEmptyMessage(3);
			}
			activity.handler
					.sendEmptyMessage(2);
		} else {
			activity.handler
					.sendEmptyMessage(-1);
		}
	}
}
