/*
 * Click handler for the update dialog's confirm button. It holds the activity, the dialog and a
 * download url given at construction. On click it closes the dialog and hands the url to the
 * activity's startDownload.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;

import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;

class UpdateNowListener implements android.view.View.OnClickListener {
    final DeviceScanActivity activity;
    final CustomAlertDialog dialog;
    final String url;

    UpdateNowListener(DeviceScanActivity activity, CustomAlertDialog dialog, String url) {
        this.activity = activity;
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before the download starts for the url captured at
        // construction.
        dialog.dismiss();
        activity.startDownload(url);
    }
}
