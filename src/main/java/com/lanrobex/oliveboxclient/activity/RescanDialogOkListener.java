/*
 * Dismisses the CustomAlertDialog given at construction when clicked; the DeviceScanActivity
 * reference is kept but not read.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;

import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;

class RescanDialogOkListener implements android.view.View.OnClickListener {
    final DeviceScanActivity activity;
    final CustomAlertDialog dialog;

    /**
     * Both fields are final, so each dialog needs its own listener.
     */
    RescanDialogOkListener(DeviceScanActivity activity, CustomAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // This only closes the dialog; no other action is taken.
        dialog.dismiss();
    }
}
