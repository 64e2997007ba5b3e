/*
 * Unlike MouseConnectTask, it posts no handler message and leaves connected unchanged.
 */
package com.lanrobex.oliveboxclient.activity;

/**
 * Wraps connection.disconnect() as a Runnable and does nothing else.
 */
class MouseDisconnectTask implements Runnable {
	final MouseActivity activity;

	MouseDisconnectTask(MouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.connection.disconnect();
	}
}
