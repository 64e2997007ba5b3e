/*
 * Sends clicks on the back-folder image to the activity's goBack(). Clicks from any other view id
 * fall through and do nothing.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;

import com.lanrobex.oliveboxclientforpersonal.R;

class BackFolderClickListener implements View.OnClickListener {

	final FtpMainActivity activity;

	BackFolderClickListener(FtpMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgBackFolder:
			activity.goBack();
			break;
		default:
			break;
		}
	}
}
