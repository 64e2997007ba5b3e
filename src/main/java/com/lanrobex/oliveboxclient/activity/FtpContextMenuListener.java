/*
 * When a context menu is built, only writes a verbose log line under FtpMainActivity.TAG. It adds
 * no items to the menu.
 */
package com.lanrobex.oliveboxclient.activity;

import android.util.Log;
import android.view.ContextMenu;
import android.view.View;

class FtpContextMenuListener implements View.OnCreateContextMenuListener {

	final FtpMainActivity activity;

	FtpContextMenuListener(FtpMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		Log.v(FtpMainActivity.TAG, "onCreateContextMenu ");
	}
}
