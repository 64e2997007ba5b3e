/*
 * Clears the download progress and the dialog's file name and dismisses the dialog. Unlike the
 * clear-and-reload listener, it does not reopen the document.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;

import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;

class PowerPointResetClickListener implements android.view.View.OnClickListener {
		
	final PowerPointActivity activity;
	final CustomAlertDialog dialog;
		
	PowerPointResetClickListener(PowerPointActivity activity, CustomAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

    @Override
    public void onClick(View view)
    {
        // downloadProgress must be non-null here, since this call is not guarded as the load
        // handler's calls are.
        this.activity.downloadProgress.setProgress(0);
        this.activity.dialogFileName.setText("");
        this.dialog.dismiss();
    }
}
