/*
 * Closes the given crash dialog on click; the activity reference is kept but not read here.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;

import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;

class CrashCancelListener implements View.OnClickListener {
	final OliveMainActivity activity;
	/**
	 * The dialog instance this listener closes, fixed at construction.
	 */
	final CustomAlertDialog dialog;

	CrashCancelListener(OliveMainActivity activity,
			CustomAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Dismisses just its own dialog, whichever view was clicked.
		this.dialog.dismiss();
	}
}
