/*
 * An FtpTask that calls the ftpClient's b with the selected entry's current name and a new path
 * built from the given one, then posts the outcome to the activity's handler.
 */
package com.lanrobex.oliveboxclient.activity;

import android.util.Log;

/**
 * 重命名
 */

public class FtpRenameTask extends FtpTask {

	public FtpRenameTask(FtpMainActivity activity, String path) {
		super(activity);
		this.path = path;
	}

	String path;

	/**
	 * 文件重命名
	 */
	@Override
	public void run() {
		try {
			// activity is the field inherited from FtpTask. selectedPosition must still index
			// fileList when run starts; otherwise the get throws and the catch sends 10.
			String entryName = activity.fileList.get(activity.selectedPosition)
					.b();
			// Keeps the selected entry's extension: renaming "a.txt" to path "b" targets "b.txt".
			// A name without a dot leaves the path unchanged.
			if (entryName.lastIndexOf(".") != -1) {
				path = path
						+ entryName.substring(entryName.lastIndexOf("."),
								entryName.length());
			}
			Log.v(FtpMainActivity.TAG, "newPath --- > " + path);
			activity.ftpClient.b(activity.fileList
					.get(activity.selectedPosition).b(), path);
			// Sent only if no exception was thrown; 10 is sent otherwise.
			activity.handler.sendEmptyMessage(9);
		} catch (Exception e) {
			activity.handler.sendEmptyMessage(10);
			e.printStackTrace();
		}

	}

}
