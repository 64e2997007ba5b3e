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
		// Returning true consumes HOME and SEARCH; every other key gets default handling.
		return keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_SEARCH;
	}
}
