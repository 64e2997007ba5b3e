/*
 * An FtpTask that calls c(true) on the activity's ftpClient; the caller learns nothing of the
 * result.
 */
package com.lanrobex.oliveboxclient.activity;

public class FtpDisconnectTask extends FtpTask {

	final FtpMainActivity activity;

	public FtpDisconnectTask(FtpMainActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// Failures are only printed; no handler message is sent.
			activity.ftpClient.c(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
