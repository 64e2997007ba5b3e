/*
 * Handles requestUpdate's UPDATE_MESSAGE on the handler's thread by pushing the controller's
 * stored position to the seek bar and the position label, then clearing updatePending.
 */
package com.lanrobex.oliveboxclient.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrobex.oliveboxclient.media.TimeFormatter;

class MediaControlHandler extends Handler {
	final MediaProgressController controller;

	MediaControlHandler(MediaProgressController controller) {
		this.controller = controller;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// update request sent by MediaProgressController.requestUpdate()
		case MediaProgressController.UPDATE_MESSAGE:
			// When several requests queue up before any is handled, the first message clears the
			// flag and the later ones skip the refresh.
			if (controller.updatePending) {
				controller.updatePending = false;
				// Shows the last progress the box sent.
				controller.seekBar.setProgress((int) controller.position);
				controller.positionView.setText(TimeFormatter.formatDuration(
						controller.context, controller.position / 1000));
			}
			break;
		default:
			break;
		}
	}
}
