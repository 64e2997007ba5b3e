/*
 * Resets the activity's progress to 0 whenever the attached dialog is dismissed, by any means.
 */
package com.lanrobex.oliveboxclient.activity;

import android.content.DialogInterface;

class FtpDismissListener implements DialogInterface.OnDismissListener {

	final FtpMainActivity activity;

	FtpDismissListener(FtpMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.updateProgress(0);
	}

}
