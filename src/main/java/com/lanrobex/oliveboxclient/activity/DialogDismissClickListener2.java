package com.lanrobex.oliveboxclient.activity;

import android.view.View;

import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;

class DialogDismissClickListener2 implements View.OnClickListener {
	final OliveMainActivity activity;
	final CustomAlertDialog dialog;

	DialogDismissClickListener2(OliveMainActivity activity,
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
