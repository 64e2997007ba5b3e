/*
 * Dismisses the scan activity's device dialog when the bound view is clicked.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;

class CloseDialogListener implements android.view.View.OnClickListener {
    /**
     * deviceDialog is read at click time, so it must exist before any click.
     */
    final DeviceScanActivity activity;

    CloseDialogListener(DeviceScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This only dismisses the device dialog.
        activity.deviceDialog.dismiss();
    }
}
