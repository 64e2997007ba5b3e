package com.lanrobex.oliveboxclient.activity;

import android.view.View;

import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;

class DeviceConnectListener implements android.view.View.OnClickListener {
    final DeviceScanActivity activity;
    final CustomAlertDialog dialog;
    final String deviceName;

    DeviceConnectListener(DeviceScanActivity activity1, CustomAlertDialog dialog1, String deviceName1) {
        activity = activity1;
        dialog = dialog1;
        deviceName = deviceName1;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before the download starts for the device name captured at
        // construction.
        dialog.dismiss();
        activity.startDownload(deviceName);
    }
}
