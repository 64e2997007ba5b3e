/*
 * Resets the download progress and file name in the dialog and dismisses it. It then reopens the
 * document when a presentation URL is set.
 */
package com.lanrobex.oliveboxclient.activity;

import android.text.TextUtils;
import android.view.View;

import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;

class PowerPointClearAndReloadListener implements android.view.View.OnClickListener{

	final PowerPointActivity activity;
	final CustomAlertDialog dialog;
	
	PowerPointClearAndReloadListener(PowerPointActivity activity, CustomAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		activity.downloadProgress.setProgress(0);
		activity.dialogFileName.setText("");
		dialog.dismiss();
		// A null or empty pptUrl skips the reload and leaves only the reset.
		if (!TextUtils.isEmpty(activity.pptUrl)) {
			activity.openDocument();
		}
	}
}
