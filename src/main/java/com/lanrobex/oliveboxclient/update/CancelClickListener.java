package com.lanrobex.oliveboxclient.update;

import android.view.View;

class CancelClickListener implements View.OnClickListener{
	

	final ApkUpdater owner;

	CancelClickListener(ApkUpdater h1) {
		super();
		owner = h1;
	}

	@Override
	public void onClick(View v) {
		owner.progressDialog.dismiss();
		owner.cancelled = true;
		}
		
}
