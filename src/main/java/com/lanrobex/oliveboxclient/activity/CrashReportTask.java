/*
 * Runs hasCrashReports on a background thread and then, back on the UI thread, shows
 * DIALOG_CRASH_REPORT if reports exist.
 */
package com.lanrobex.oliveboxclient.activity;

import android.os.AsyncTask;

/**
 * Looks for crash logs off the UI thread and offers to mail them (dialog 2) while the grid is
 * still in front.
 */
class CrashReportTask extends AsyncTask<Void, Void, Boolean> {
	final OliveMainActivity activity;

	CrashReportTask(OliveMainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return activity.hasCrashReports();
	}

	@Override
	protected void onPostExecute(Boolean found) {
		// Checking resumed keeps the dialog from being shown if the activity left the foreground
		// while the check ran.
		if (found && activity.resumed) {
			activity.showDialog(OliveMainActivity.DIALOG_CRASH_REPORT);
		}
	}
}
