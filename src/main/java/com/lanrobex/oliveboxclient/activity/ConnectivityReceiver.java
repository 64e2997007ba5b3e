/*
 * Reacts to connectivity broadcasts for DeviceScanActivity, using its networkDialog field to tell
 * whether the broken-network dialog is up.
 */
package com.lanrobex.oliveboxclient.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * Shows the network-broken dialog when the network is lost; when it comes back, closes that
 * dialog and scans for devices again.
 */
class ConnectivityReceiver extends BroadcastReceiver {
	final DeviceScanActivity activity;

	ConnectivityReceiver(DeviceScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The sticky copy delivered on registering tells of no change.
		if (isInitialStickyBroadcast()) {
			return;
		}
		// EXTRA_NO_CONNECTIVITY defaults to false, so a broadcast without it counts as connected.
		if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
			activity.showDialog(DeviceScanActivity.DIALOG_NETWORK_BROKEN);
		} else if (activity.networkDialog != null && activity.networkDialog.isShowing()) {
			// A rescan starts only when the dialog was showing, so an ordinary connectivity change
			// while online starts no scan.
			activity.networkDialog.dismiss();
			activity.rescanDevices();
		}
	}
}
