/*
 * Runs the activity's scan off the UI thread, then passes the activity's scan result to finishScan
 * on the UI thread.
 */
package com.lanrobex.oliveboxclient.activity;

import android.os.AsyncTask;

class ScanTask extends AsyncTask<Void, Void, Void> {
	final OliveMainActivity activity;

	ScanTask(OliveMainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		this.activity.scan();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		this.activity.finishScan(this.activity.scanResult);
	}
}
