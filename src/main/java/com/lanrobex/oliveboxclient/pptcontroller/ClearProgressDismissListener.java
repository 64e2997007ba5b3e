/*
 * Click handler for a dialog button that zeroes the activity's progress bar, blanks its file name
 * text and then closes the dialog it was built with.
 */
package com.lanrobex.oliveboxclient.pptcontroller;

import android.view.View;

import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;

class ClearProgressDismissListener implements View.OnClickListener {
	private final PptListActivity activity;
	private final CustomAlertDialog dialog;
	ClearProgressDismissListener(PptListActivity activity, CustomAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The bar is read without a null check, so the activity must have created it before this
		// dialog can be clicked.
		activity.progressBar.setProgress(0);
		activity.fileNameView.setText("");
		dialog.dismiss();
	}

}
