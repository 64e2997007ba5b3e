/*
 * Applies player events to the controller on this handler's thread. Header type 4182 carries a
 * JsonResultMessage and 4184 a JsonAckMessage, and both are handled alike. onDuration sets the
 * duration, the bar's max and the duration label. onProgress sets the position, the bar's progress
 * and the position label unless the user is dragging the bar. Other types and events are ignored.
 */
package com.lanrobex.oliveboxclient.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrobex.oliveboxclient.media.TimeFormatter;
import com.lanrobex.oliveboxclient.message.JsonAckMessage;
import com.lanrobex.oliveboxclient.message.JsonResultMessage;
import com.lanrobex.oliveboxclient.player.PlayerEvent;
import com.lanrobex.oliveboxclient.util.AppLog;

class MediaProgressHandler extends Handler {
	final MediaProgressController controller;

	MediaProgressHandler(MediaProgressController controller) {
		this.controller = controller;
	}

	/**
	 * Holds the last message's pair between calls and is overwritten on every message.
	 */
	private MessagePacketPair pair = null;

	public void handleMessage(Message message) {
		// Cast before the type check, so every message here must carry a MessagePacketPair or null.
		pair = (MessagePacketPair) message.obj;
		switch (message.what) {
		case 4182: {
			JsonResultMessage rmsg = (JsonResultMessage) pair.message;
			PlayerEvent event = rmsg.getEvent();
			switch (event) {
			case onDuration:
				controller.duration = rmsg.getDuration();
				controller.seekBar.setMax((int) controller.duration);
				// Labels show seconds: a duration of 125000 ms is passed to formatDuration as 125.
				controller.durationView.setText(TimeFormatter.formatDuration(
							controller.context, controller.duration / 1000));
				break;
			case onProgress:
				// While seeking is true the stored position is left unchanged as well, so the
				// thumb stays where the user holds it.
				if (!controller.seeking.get()) {
					controller.position = rmsg.getPosition();
					controller.seekBar
							.setProgress((int) controller.position);
					controller.positionView.setText(TimeFormatter.formatDuration(
								controller.context, controller.position / 1000));
				}
				break;
			default:
				break;
			}
			break;
		}
		case 4184: {
			JsonAckMessage pmsg = (JsonAckMessage) pair.message;
			PlayerEvent event = pmsg.getEvent();

			switch (event) {
			case onDuration:
				controller.duration = pmsg.getDuration();
				controller.seekBar.setMax((int) controller.duration);
				controller.durationView.setText(TimeFormatter.formatDuration(
							controller.context, controller.duration / 1000));
				AppLog.logInfo("MediaProgressControllerSync >>> duration >>>"
						+ controller.position + ">>>" + controller.seekBar);
				break;
			case onProgress:
				// Same drag guard as for type 4182.
				if (!controller.seeking.get()) {
					controller.position = pmsg.getPosition();
					controller.seekBar
							.setProgress((int) controller.position);
					controller.positionView.setText(TimeFormatter.formatDuration(
								controller.context, controller.position / 1000));
					AppLog.logInfo("MediaProgressControllerSync >>> progress >>>"
							+ controller.position + ">>>" + controller.seekBar);
				}
				break;
			default:
				break;
			}
			break;
		}
		default:
			break;
		}
	}
}
