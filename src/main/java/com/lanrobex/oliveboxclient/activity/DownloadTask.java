/*
 * Downloads the fileList entry at selectedPosition into the app's "download" subdirectory on a
 * background thread, then reports the outcome on the UI thread. doInBackground names the local
 * file after the entry's b(), refuses any path whose canonical form leaves that directory, and
 * hands the FTP client an FtpTransferListener built from the entry's d(). onPostExecute shows
 * either the success text followed by the path or the failure text, then closes progressDialog.
 */
package com.lanrobex.oliveboxclient.activity;

import android.os.AsyncTask;

import com.lanrobex.oliveboxclient.util.PptFileUtil;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.io.File;
import java.io.IOException;

public class DownloadTask extends AsyncTask<Void, Integer, Boolean> {

	final FtpMainActivity activity;

	public DownloadTask(FtpMainActivity activity) {
		this.activity = activity;
	}

	private String localPath;

	protected Boolean doInBackground(Void... params) {
		try {

			String downloadDir = String.valueOf(PptFileUtil.getSubDir("download"));
			String remoteName = activity.fileList.get(activity.selectedPosition).b();
			localPath = downloadDir + File.separator + remoteName;

			File localFile = new File(localPath);
			if (!isInside(new File(downloadDir), localFile)) {
				return false;
			}

			activity.ftpClient.a(remoteName, localFile,
					new FtpTransferListener(activity,
							activity.fileList.get(activity.selectedPosition).d()));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	private static boolean isInside(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		// The trailing separator stops a sibling such as download2 from passing the prefix test
		// for download.
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return target.getCanonicalPath().startsWith(basePath);
	}

	protected void onProgressUpdate(Integer... progress) {
	}

	protected void onPostExecute(Boolean result) {
		activity.showMessage(result ? activity.getString(R.string.download_succeed)
				+ (localPath != null ? localPath : "") : activity
				.getString(R.string.download_fail));
		activity.progressDialog.dismiss();
	}

}
