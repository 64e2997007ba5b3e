package com.lanrobex.oliveboxclient.activity;

import android.view.View;

import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;

class ConfirmDialogListener implements View.OnClickListener {
	final MainSettingsActivity activity;
	final CustomAlertDialog dialog;
	final String url;

	ConfirmDialogListener(MainSettingsActivity activity, CustomAlertDialog dialog, String url) {
		this.activity = activity;
		this.dialog = dialog;
		this.url = url;
	}

		@Override
		public void onClick(View v) {
			// Dismisses first, then starts the download with the url captured when the listener
			// was built.
			dialog.dismiss();
			activity.startDownload(url);
		}
	}
