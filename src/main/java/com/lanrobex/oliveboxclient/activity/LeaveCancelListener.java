/*
 * Closes the dialog handed to it when clicked; the activity is stored but not read in this class.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;

import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;

class LeaveCancelListener implements View.OnClickListener {
	final OliveMainActivity activity;
	/**
	 * Fixed at construction, so one listener serves one dialog instance.
	 */
	final CustomAlertDialog dialog;

	LeaveCancelListener(OliveMainActivity activity,
			CustomAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Closes only the dialog it was built with, whichever view was clicked.
		this.dialog.dismiss();
	}
}
