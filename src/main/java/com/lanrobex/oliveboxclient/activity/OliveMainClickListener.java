package com.lanrobex.oliveboxclient.activity;

import android.view.View;

class OliveMainClickListener implements View.OnClickListener {
	final OliveMainActivity activity;

	OliveMainClickListener(OliveMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Any click opens the download (QR) dialog, whichever view was clicked.
		this.activity.showDownloadDialog();
	}
}
