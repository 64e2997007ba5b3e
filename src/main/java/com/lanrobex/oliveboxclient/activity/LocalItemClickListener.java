/*
 * Reads the tapped FileInfo from the list's adapter and routes it either to browseLocalDirectory
 * or to a new FtpUploadTask.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lanrobex.oliveboxclient.media.FileInfo;

/**
 * Local browser click: a directory opens in place, and a file shows dialog 40 and starts an
 * upload. The adapter must be a FileChooserAdapter.
 */
class LocalItemClickListener implements AdapterView.OnItemClickListener {

	final FtpMainActivity activity;

	LocalItemClickListener(FtpMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// An adapter of any other type throws ClassCastException here.
		FileChooserAdapter fca = (FileChooserAdapter) parent.getAdapter();
		FileInfo fi = fca.getItemAt(position);
		if (fi.isDirectory()) {
			activity.browseLocalDirectory(fi.getFilePath());
		} else {
				// The dialog is shown before execute, and each tap on a file starts a separate
				// FtpUploadTask.
				activity.showDialog(FtpMainActivity.DIALOG_LOAD);
				new FtpUploadTask(activity).execute(fi.getFilePath());
		}
	}
}
