/*
 * Handles the delete button of the deck info dialog by reading the deck's grid index from the
 * dialog's argument bundle and asking the grid adapter to remove that document.
 */
package com.lanrobex.oliveboxclient.pptcontroller;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.lanrobex.oliveboxclientforpersonal.R;

class DeletePptListener implements DialogInterface.OnClickListener {
    final PptListActivity activity;
    final Bundle args;
    final PptGridAdapter adapter;

    DeletePptListener(PptListActivity activity, Bundle args, PptGridAdapter adapter) {
        this.activity = activity;
        this.args = args;
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The key is the same string resource that onItemLongClick uses when it stores the
        // position.
        int pptIndex = args.getInt(activity.getResources()
                .getString(R.string.msg_key_pptinfo_pptindex));
        Log.i("Pudge", "pptIndex:" + pptIndex);
        adapter.removeDocument(pptIndex);
    }
}
