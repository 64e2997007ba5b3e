/*
 * Empties the activity's shared nameInput field, then dismisses the dialog this listener was built
 * with.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;

import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;

class ClearInputListener implements View.OnClickListener {

	final FtpMainActivity activity;
	final CustomAlertDialog dialog;

	ClearInputListener(FtpMainActivity activity, CustomAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.nameInput.setText("");
		dialog.dismiss();
	}
}
