package com.lanrobex.oliveboxclient.activity;

import android.view.View;

import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;

class ConfirmDialogListener implements View.OnClickListener {
	final MainSettingsActivity activity;
	final CustomAlertDialog dialog;
	final String value;

	ConfirmDialogListener(MainSettingsActivity activity, CustomAlertDialog dialog, String value) {
		this.activity = activity;
		this.dialog = dialog;
		this.value = value;
	}

		@Override
		public void onClick(View v) {
			// Dismisses first, then starts the download with the value captured when the listener
			// was built.
			dialog.dismiss();
			activity.startDownload(value);
		}
	}
