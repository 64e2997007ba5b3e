package com.lanrobex.oliveboxclient.activity;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class FileItemClickListener implements AdapterView.OnItemClickListener {

	final FtpMainActivity activity;

	FileItemClickListener(FtpMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only entries whose c() is 1 respond. The path joins currentPwd and the entry's b().
		if (activity.fileList.get(position).c() == 1) {
			String file = activity.currentPwd + File.separator
					+ activity.fileList.get(position).b();

			activity.changeDirectory(file);
		}
	}
}
