/*
 * Starts streaming audio to the current server address when the toggle is checked, and stops
 * streaming when it is unchecked.
 */
package com.lanrobex.oliveboxclient.activity;

import android.widget.CompoundButton;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.net.AudioStreamer;

class PaintToggleListener implements CompoundButton.OnCheckedChangeListener {
	final PaintViewActivity activity;

	PaintToggleListener(PaintViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// A new streamer is created on each check, and it reports to the activity's stream
			// handler.
			this.activity.audioStreamer = new AudioStreamer(this.activity.streamHandler);
		    this.activity.audioStreamer.setServerHost(OApplication.getInstance().getLocalAddress());
		    this.activity.audioStreamer.start();
		}
		else {
			this.activity.audioStreamer.stopStreaming();
		}
	}
}
