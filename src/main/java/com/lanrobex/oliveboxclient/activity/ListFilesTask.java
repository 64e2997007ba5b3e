/*
 * Fetches the current listing from the FTP client and swaps fileList's contents under listLock, so
 * readers never see a half-filled list. It then posts 3, or 4 if any exception occurs.
 */
package com.lanrobex.oliveboxclient.activity;

import java.util.Arrays;

public class ListFilesTask extends FtpTask {

	final FtpMainActivity activity;

	public ListFilesTask(FtpMainActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			b.a.a.o[] files = activity.ftpClient.C();
			activity.log(" Request Size  : " + files.length);
			synchronized (activity.listLock) {
				activity.fileList.clear();
				activity.fileList.addAll(Arrays.asList(files));
			}
			activity.handler.sendEmptyMessage(3);
		} catch (Exception e) {
			activity.handler.sendEmptyMessage(4);
			e.printStackTrace();
		}
	}

}
