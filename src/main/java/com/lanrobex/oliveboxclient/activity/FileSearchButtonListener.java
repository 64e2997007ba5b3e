/*
 * Starts a file search when the search button is clicked and the name box holds more than
 * whitespace. A blank or space-only entry does nothing.
 */
package com.lanrobex.oliveboxclient.activity;

import android.text.TextUtils;
import android.view.View;

import com.lanrobex.oliveboxclientforpersonal.R;

class FileSearchButtonListener implements android.view.View.OnClickListener {
    final FileSearchActivity activity;

    FileSearchButtonListener(FileSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btSearchFile:
                // trim makes an entry of only spaces count as empty.
                String name = activity.nameInput.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    activity.startSearch();
                }
                break;
        }
    }
}
