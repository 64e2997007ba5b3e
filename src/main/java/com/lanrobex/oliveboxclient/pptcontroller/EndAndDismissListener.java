/*
 * Click handler for a dialog button that asks the activity to convert the PPT and then closes the
 * dialog.
 */
package com.lanrobex.oliveboxclient.pptcontroller;

import android.view.View;

import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;

class EndAndDismissListener implements View.OnClickListener {

	private final PptListActivity activity;
	private final CustomAlertDialog dialog;
	EndAndDismissListener(PptListActivity activity, CustomAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The conversion call runs on the click thread and finishes before dismiss is reached.
		activity.convertPpt();
		dialog.dismiss();
	}

}
