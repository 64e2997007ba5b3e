/*
 * Uploads the file at params[0] off the UI thread. It then shows the result, closes the activity's
 * progress dialog and, only on success, asks the activity for a fresh file list.
 */
package com.lanrobex.oliveboxclient.activity;

import android.os.AsyncTask;

import com.lanrobex.oliveboxclientforpersonal.R;

import java.io.File;

public class FtpUploadTask extends AsyncTask<String, Integer, Boolean> {
	final FtpMainActivity activity;
	String path;

	public FtpUploadTask(FtpMainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		path = params[0];
		try {
			// An empty or missing file has length 0, which makes the listener constructor throw,
			// so the task reports failure.
			activity.ftpClient.a(new File(path),
					new FtpTransferListener(activity, new File(path).length()));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
	}

	@Override
	protected void onPostExecute(Boolean result) {
		activity.showMessage(result ? path + activity.getString(R.string.upload_succeed) : activity.getString(R.string.upload_fail));
		activity.progressDialog.dismiss();
		if (result) {
			activity.requestFileList();
		}
	}

}
