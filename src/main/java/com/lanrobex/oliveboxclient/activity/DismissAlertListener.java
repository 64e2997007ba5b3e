/*
 * Dismisses the alert dialog given to the constructor when the bound view is clicked.
 */
package com.lanrobex.oliveboxclient.activity;

import android.app.AlertDialog;
import android.view.View;

class DismissAlertListener implements android.view.View.OnClickListener {
    final DeviceScanActivity activity;
    /**
     * Fixed at construction, so each listener closes only the dialog it was built with.
     */
    final AlertDialog dialog;

    DismissAlertListener(DeviceScanActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // This only closes the alert dialog, nothing else.
        dialog.dismiss();
    }
}
