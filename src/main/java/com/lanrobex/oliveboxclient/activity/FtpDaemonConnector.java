package com.lanrobex.oliveboxclient.activity;

import android.util.Log;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.util.AppLog;

/**
 * Polls every 2 seconds until daemonStopped is set. Whenever ftpClient is non-null and l() returns
 * false, it calls the two a() methods and returns to currentPwd.
 */
public class FtpDaemonConnector implements Runnable {
	final FtpMainActivity activity;

	public FtpDaemonConnector(FtpMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Log.v(FtpMainActivity.TAG, "DameonFtpConnector ### run");
		// Checked once per pass, so stopping waits for the current attempt and the sleep.
		while (!activity.daemonStopped) {
			if (null != activity.ftpClient) {
				if (!activity.ftpClient.l()) {
					try {
						activity.ftpClient.a(OApplication
								.getInstance().getLocalAddress(),
								OApplication.defaultPort);
						activity.ftpClient.a(
								OApplication.appTitle,
								OApplication.appLabel);
						// back to the folder on screen
						if (activity.currentPwd != null) {
							activity.ftpClient.f(activity.currentPwd);
						}
						AppLog.logInfo("Address :: " + OApplication
								.getInstance().getLocalAddress());
					} catch (Exception e1) {
						// Failures are only printed; the next pass tries again.
						e1.printStackTrace();
					}
				}
			}
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				// An interrupt does not end the loop; only daemonStopped does.
				e.printStackTrace();
			}
		}
		
	}
}
