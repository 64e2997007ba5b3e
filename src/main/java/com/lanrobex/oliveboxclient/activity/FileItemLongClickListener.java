/*
 * Stores the long-pressed row in activity.selectedPosition for later actions to read. Returning
 * false leaves the long click unconsumed.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;
import android.widget.AdapterView;

class FileItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final FtpMainActivity activity;

	FileItemLongClickListener(FtpMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.selectedPosition = position;
		return false;
	}
}
