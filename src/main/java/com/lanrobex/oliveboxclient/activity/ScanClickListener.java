/*
 * On click, if the activity allows a scan, shows the connecting dialog and runs a scan task in the
 * background.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;

class ScanClickListener implements View.OnClickListener {
	final OliveMainActivity activity;

	ScanClickListener(OliveMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.canScan()) {
			this.activity.showDialog(OliveMainActivity.DIALOG_CONNECTING);
			new ScanTask(this.activity).execute(new Void[0]);
		}
	}
}
