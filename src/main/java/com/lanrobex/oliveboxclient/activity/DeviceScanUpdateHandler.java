/*
 * Shows the result of an update check. A String array in the message fills DeviceScanActivity's
 * version fields before the update dialog is rebuilt, and a null array shows the no-update dialog
 * instead.
 */
package com.lanrobex.oliveboxclient.activity;

import android.os.Handler;
import android.os.Message;

class DeviceScanUpdateHandler extends Handler {

	final DeviceScanActivity activity;

	DeviceScanUpdateHandler(DeviceScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// A null obj shows dialog 5. Otherwise obj needs at least four entries; index 1 is not
		// read.
		String[] info = (String[]) msg.obj;
		if (info != null) {
			activity.updateInfo = info[2];
			activity.currentVersion = info[3];
			// Index 0 becomes serverVersion and index 3 becomes currentVersion, so the sender must
			// use that order.
			activity.serverVersion = info[0];
			// The dialog is built anew so it shows this check's versions.
			activity.removeDialog(DeviceScanActivity.DIALOG_UPDATE);
			activity.showDialog(DeviceScanActivity.DIALOG_UPDATE);
		} else {
			activity.showDialog(DeviceScanActivity.DIALOG_NO_UPDATE);
		}
	}

}
