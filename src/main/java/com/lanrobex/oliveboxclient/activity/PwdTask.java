/*
 * Logs the FTP client's y() response. Failures only print a stack trace, and nothing is posted to
 * the handler.
 */
package com.lanrobex.oliveboxclient.activity;

public class PwdTask extends FtpTask {

	final FtpMainActivity activity;

	public PwdTask(FtpMainActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			String response = activity.ftpClient.y();
			activity.log("pwd --- > " + response);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
