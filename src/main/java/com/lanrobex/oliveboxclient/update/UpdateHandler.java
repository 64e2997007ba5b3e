/*
 * Turns messages sent by DownloadTask into changes on the owner's dialog, text, bar and toasts,
 * reading the values the task stored on the owner before each message.
 */
package com.lanrobex.oliveboxclient.update;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lanrobex.oliveboxclientforpersonal.R;

class UpdateHandler extends Handler {
	final ApkUpdater owner;

	UpdateHandler(ApkUpdater updater) {
		super();
		owner = updater;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case ApkUpdater.MSG_FINISHED:
			owner.progressDialog.dismiss();
			owner.installApk();
			break;
		case ApkUpdater.MSG_PROGRESS:
			// Joins the preformatted strings, e.g. "1.50M/5.00M".
			String text = owner.downloadedSize + "M/" + owner.totalSize + "M";
			owner.progressText.setText(text);
			owner.progressBar.setProgress(owner.progress);
			break;
		// Both error cases close the dialog and show a short toast, and no install starts.
		case ApkUpdater.MSG_NET_ERROR:
			owner.progressDialog.dismiss();
			Toast.makeText(owner.context, R.string.net_exception,
					Toast.LENGTH_SHORT).show();
			break;
		case ApkUpdater.MSG_IO_ERROR:
			owner.progressDialog.dismiss();
			Toast.makeText(owner.context, R.string.io_exception,
					Toast.LENGTH_SHORT).show();
			break;
		default:
			break;

		}

	};
}
