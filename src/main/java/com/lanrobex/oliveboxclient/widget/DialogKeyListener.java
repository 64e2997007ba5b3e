package com.lanrobex.oliveboxclient.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {
	final LoadingDialog dialog;

	DialogKeyListener(final LoadingDialog loadingDialog) {
		super();
		this.dialog = loadingDialog;
	}

	@Override
	public boolean onKey(final DialogInterface dialogInterface, final int keyCode,
			final KeyEvent event) {
		// Returning true consumes key codes 3 and 84; every other key gets default handling.
		return keyCode == 3 || keyCode == 84;
	}
}
