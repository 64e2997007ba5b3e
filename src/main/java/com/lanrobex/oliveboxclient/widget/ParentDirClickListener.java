/*
 * Sends clicks on the chooser's parent-folder button to goToParent, which climbs one level unless
 * it is already at /sdcard.
 */
package com.lanrobex.oliveboxclient.widget;

import android.view.View;

class ParentDirClickListener implements View.OnClickListener {
    final FileChooserDialog dialog;

    ParentDirClickListener(final FileChooserDialog chooserDialog) {
        super();
        this.dialog = chooserDialog;
    }

    @Override
    public void onClick(final View view) {
        this.dialog.goToParent();
    }
}
