/*
 * On any message that carries a non-null string array, rebuilds the main grid from the update icon
 * set and shows it in update mode.
 */
package com.lanrobex.oliveboxclient.activity;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class UpdateHandler extends Handler {
	final OliveMainActivity activity;

	UpdateHandler(OliveMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String[] urlAndFilename = (String[]) msg.obj;
		if (urlAndFilename != null) {
			List itemList = activity.buildItems(this.activity.updateItemIcons);
			this.activity.showGrid(itemList, true);
		}
	}
}
