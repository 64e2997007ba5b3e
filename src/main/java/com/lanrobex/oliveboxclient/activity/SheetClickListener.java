/*
 * Handles a tap on one sheet tab, whose index is fixed when the listener is built. It marks that
 * sheet selected in the activity, switches the viewer controller to it and sends remote Excel
 * command 8 with the index.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;

import com.lanrobex.oliveboxclient.RemoteControl;

class SheetClickListener implements View.OnClickListener

{
    final PlayExcelActivity activity;
    final int position;

    SheetClickListener(PlayExcelActivity activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.selectSheet(position);
        this.activity.controller.changeSheet(this.position);
        RemoteControl.getInstance().sendExcelOther(8, position);
    }
}
