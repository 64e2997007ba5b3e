/*
 * Shuts the whole app down on click: it turns both logging flags off, releases the main activity's
 * wake lock, finishes the registered scan activity if there is one, and then kills its own
 * process.
 */
package com.lanrobex.oliveboxclient.activity;

import android.os.Process;
import android.view.View;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.util.AppLog;

class LogoutClickListener implements View.OnClickListener {
	final OliveMainActivity activity;

	LogoutClickListener(OliveMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		OApplication.loggingEnabled = false;
		OApplication.verboseLogging = false;
		this.activity.releaseWakeLock();
		if (OApplication.getInstance().scanActivity != null) {
			AppLog.logInfo("OliveMainActivity >>>" +
					OApplication.getInstance().scanActivity);
			OApplication.getInstance().scanActivity.finish();
		}
		Process.killProcess(Process.myPid());
		System.exit(0);
	}
}
