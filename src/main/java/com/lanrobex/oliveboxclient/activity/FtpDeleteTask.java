/*
 * An FtpTask that passes one remote path to the activity's ftpClient, picking the call by whether
 * the entry was flagged as a directory, and reports the outcome as a handler message.
 */
package com.lanrobex.oliveboxclient.activity;

public class FtpDeleteTask extends FtpTask {

	final FtpMainActivity activity;

	public FtpDeleteTask(FtpMainActivity activity, String file,
			boolean isdir) {
		super(activity);
		this.activity = activity;
		this.path = file;
		recursive = isdir;
	}

	String path;

	boolean recursive;

	@Override
	public void run() {
		try {
			// recursive, taken from isdir, picks j() over i(). The handler gets 7 on success and 8
			// on any exception.
			if (recursive) {
				activity.ftpClient.j(path);
			} else {
				activity.ftpClient.i(path);
			}
			activity.handler.sendEmptyMessage(7);
		} catch (Exception e) {
			activity.handler.sendEmptyMessage(8);
			e.printStackTrace();
		}
	}

}
