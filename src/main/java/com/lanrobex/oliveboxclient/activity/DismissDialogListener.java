/*
 * Click handler that closes the dialog given at construction when its view is clicked.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;

import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;

class DismissDialogListener implements View.OnClickListener {
	final MainSettingsActivity activity;
	final CustomAlertDialog dialog;

	DismissDialogListener(MainSettingsActivity activity, CustomAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

		@Override
		public void onClick(View v) {
			// Only the dialog is closed; onClick reads nothing from the activity.
			dialog.dismiss();
		}
	}
