package com.lanrobex.oliveboxclient.activity;

import android.view.View;

import com.lanrobex.oliveboxclientforpersonal.R;

class ConfirmConnectListener implements android.view.View.OnClickListener {
    final DeviceScanActivity activity;

    ConfirmConnectListener(DeviceScanActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View v) {
        // The text shows the name stored by the last device click in DeviceItemClickListener.
        activity.connectStateText.setText(activity.highlightServerName(activity.getString(R.string.the_connected_device) + activity.serverName));
        activity.deviceDialog.dismiss();
    }
}
