/*
 * An FtpTask run off the UI thread that passes a path to the activity's ftpClient and reports the
 * outcome through the activity's handler.
 */
package com.lanrobex.oliveboxclient.activity;

public class FtpChangeDirectoryTask extends FtpTask {

	final FtpMainActivity activity;

	public FtpChangeDirectoryTask(FtpMainActivity activity, String pathname) {
		super(activity);
		this.activity = activity;
		// path is stored as given; nothing here checks it or makes it absolute.
		this.path = pathname;
	}

	String path;

	@Override
	public void run() {
		// Runs off the UI thread and reports through the handler: 5 refreshes the listing, and any
		// exception gives 6.
		try {
			activity.ftpClient.f(path);

			activity.handler.sendEmptyMessage(5);
		} catch (Exception e) {
			activity.handler.sendEmptyMessage(6);
			e.printStackTrace();
		}
	}

}
