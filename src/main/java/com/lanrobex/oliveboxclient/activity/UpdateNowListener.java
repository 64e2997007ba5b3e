package com.lanrobex.oliveboxclient.activity;

import android.view.View;

import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;

class UpdateNowListener implements android.view.View.OnClickListener {
    final DeviceScanActivity activity;
    final CustomAlertDialog dialog;
    final String url;

    UpdateNowListener(DeviceScanActivity activity1, CustomAlertDialog dialog1, String url1) {
        activity = activity1;
        dialog = dialog1;
        url = url1;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before the download starts for the url captured at
        // construction.
        dialog.dismiss();
        activity.startDownload(url);
    }
}
