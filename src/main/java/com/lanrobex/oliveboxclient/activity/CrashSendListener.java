/*
 * Pairs with CrashReportTask, which shows the dialog this listener closes by its id.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;

/**
 * OK of the crash dialog: closes it and mails the crash logs on a background thread.
 */
class CrashSendListener implements View.OnClickListener {
	final OliveMainActivity activity;

	CrashSendListener(OliveMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissDialog(OliveMainActivity.DIALOG_CRASH_REPORT);
		// A plain thread keeps sendCrashReport off the UI thread; nothing reports back when it
		// finishes.
		new Thread(new Runnable() {
			@Override
			public void run() {
				activity.sendCrashReport();
			}
		}).start();
	}
}
