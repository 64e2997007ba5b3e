package com.lanrobex.oliveboxclient.update;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lanrobex.oliveboxclientforpersonal.R;

class UpdateHandler extends Handler {
	final ApkUpdater owner;

	UpdateHandler(ApkUpdater h1) {
		super();
		owner = h1;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2: // download finished
			owner.progressDialog.dismiss();
			owner.installApk();
			break;
		case 1: // progress update
			String text = owner.downloadedSize + "M/" + owner.totalSize + "M";
			owner.progressText.setText(text);
			owner.progressBar.setProgress(owner.progress);
			break;
		case 3: // network error
			owner.progressDialog.dismiss();
			Toast.makeText(owner.context, R.string.net_exception,
					Toast.LENGTH_SHORT).show();
			break;
		case 4: // I/O error
			owner.progressDialog.dismiss();
			Toast.makeText(owner.context, R.string.io_exception,
					Toast.LENGTH_SHORT).show();
			break;
		default:
			break;

		}

	};
}
