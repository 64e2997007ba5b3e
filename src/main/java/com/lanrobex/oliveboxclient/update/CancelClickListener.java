/*
 * Closes the download dialog and raises the updater's cancelled flag when its cancel button is
 * clicked.
 */
package com.lanrobex.oliveboxclient.update;

import android.view.View;

class CancelClickListener implements View.OnClickListener{
	

	final ApkUpdater owner;

	CancelClickListener(ApkUpdater updater) {
		super();
		owner = updater;
	}

	@Override
	public void onClick(View v) {
		owner.progressDialog.dismiss();
		owner.cancelled = true;
		}
		
}
