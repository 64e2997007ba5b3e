/*
 * Click handler for a dialog button that only closes the dialog passed to its constructor, leaving
 * the activity's progress bar and file name text as they are.
 */
package com.lanrobex.oliveboxclient.pptcontroller;

import android.view.View;

import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;

class DismissListener implements View.OnClickListener {

	private final PptListActivity activity;
	private final CustomAlertDialog dialog;
	DismissListener(PptListActivity activity,
			CustomAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
