/*
 * Handles the loading dialog's abort button: it cancels the slide conversion thread if one has
 * started, resets the progress bar and file name label, then closes the dialog.
 */
package com.lanrobex.oliveboxclient.pptcontroller;

import android.view.View;

import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;

class AbortLoadListener implements View.OnClickListener {
    final PptListActivity activity;
    final CustomAlertDialog dialog;

    AbortLoadListener(PptListActivity activity, CustomAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (activity.converter != null) activity.converter.cancel();
        activity.progressBar.setProgress(0);
        activity.fileNameView.setText("");
        this.dialog.dismiss();
    }
}
