package com.lanrobex.oliveboxclient.activity;

import android.view.View;

import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;

class RescanDialogOkListener implements android.view.View.OnClickListener {
    final DeviceScanActivity activity;
    final CustomAlertDialog dialog;

    RescanDialogOkListener(DeviceScanActivity activity1, CustomAlertDialog dialog1) {
        activity = activity1;
        dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        // This only closes the dialog; no other action is taken.
        dialog.dismiss();
    }
}
