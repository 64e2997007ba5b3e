/*
 * Click handler that clears the activity's progress bar and file name text, closes the dialog and
 * then opens the PPT at the activity's selectedPath again.
 */
package com.lanrobex.oliveboxclient.pptcontroller;

import android.view.View;

import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;

class ResetPlayerDismissListener implements View.OnClickListener {
	private final PptListActivity activity;
	private final CustomAlertDialog dialog;
	ResetPlayerDismissListener(PptListActivity activity, CustomAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.progressBar.setProgress(0);
		activity.fileNameView.setText("");
		dialog.dismiss();
		// selectedPath is read when the button is clicked, not when the listener was built, and
		// only after the dialog is gone.
		activity.openPpt(activity.selectedPath);
	}
}
