/*
 * Dialog button handler that cancels the dialog and then finishes the Excel player activity.
 */
package com.lanrobex.oliveboxclient.activity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener

{
    final PlayExcelActivity activity;

    DialogCancelListener(PlayExcelActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
        // The which argument is ignored, so any button that uses this listener closes the
        // activity.
        this.activity.finish();
    }
}
