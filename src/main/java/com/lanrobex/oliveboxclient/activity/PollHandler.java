package com.lanrobex.oliveboxclient.activity;

import android.os.Handler;
import android.os.Message;

class PollHandler extends Handler {
	final Poller poller;

	PollHandler(Poller poller) {
		this.poller = poller;
	}

	@Override
	public void handleMessage(Message msg) {
		// keep polling every 10 ms until the poller reports completion
		if ((msg.what != 1) || this.poller.poll())
			return;
		// Each pass re-posts itself, so one initial 1 starts the loop.
		sendEmptyMessageDelayed(1, 10L);
	}
}
