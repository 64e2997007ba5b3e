package com.lanrobex.oliveboxclient.activity;

import android.view.View;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclientforpersonal.R;

class ConfirmConnectListener implements android.view.View.OnClickListener {
    final DeviceScanActivity activity;

    ConfirmConnectListener(DeviceScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The text shows the name stored by the last device click in DeviceItemClickListener, and the
        // picked box counts as connected from here on.
        activity.connectStateText.setText(activity.highlightServerName(activity.getString(R.string.the_connected_device) + activity.serverName));
        OApplication.getInstance().connected = true;
        activity.deviceDialog.dismiss();
    }
}
