/*
 * Click handler for the file chooser. It moves the listing up one folder when the back-folder view
 * is clicked, and clicks from any other view id are ignored.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;

import com.lanrobex.oliveboxclientforpersonal.R;

class FileChooserBackListener implements android.view.View.OnClickListener {
    final FileChooserActivity activity;

    FileChooserBackListener(FileChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.officeBackFolder:
                activity.goToParent();
                break;
        }
    }
}
