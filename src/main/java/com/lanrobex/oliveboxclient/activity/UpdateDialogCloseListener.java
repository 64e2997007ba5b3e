/*
 * A click listener bound to one CustomAlertDialog that is fixed at construction;
 * DeviceScanActivity is held but not used in onClick.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;

import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;

/** Dialog Listeners */
class UpdateDialogCloseListener implements android.view.View.OnClickListener {
    final DeviceScanActivity activity;
    final CustomAlertDialog dialog;

    /**
     * Both fields are final, so each dialog needs its own listener.
     */
    UpdateDialogCloseListener(DeviceScanActivity activity, CustomAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // This only closes the dialog; the activity is not touched.
        dialog.dismiss();
    }
}
