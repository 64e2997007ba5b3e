package com.lanrobex.oliveboxclient.activity;

import android.os.Handler;
import android.os.Message;

class MediaControlHandler extends Handler {
	final MediaProgressController controller;

	MediaControlHandler(MediaProgressController controller) {
		this.controller = controller;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// update request sent by MediaProgressController.requestUpdate()
		case 1:
			// Handles only the first of several queued requests; later ones find the flag cleared.
			if (controller.updatePending) {
				controller.updatePending = false;
				obtainMessage(1);
			}
			break;
		default:
			break;
		}
	}
}
