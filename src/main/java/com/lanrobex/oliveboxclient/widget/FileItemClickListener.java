/*
 * Handles taps in the chooser list. A folder opens through showDirectory. A file becomes
 * currentPath; if it ends in .ppt or .pptx, it goes to the dialog's FileCallback before the dialog
 * closes, and any other file only shows the open_file_error_format toast.
 */
package com.lanrobex.oliveboxclient.widget;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.lanrobex.oliveboxclientforpersonal.R;

import java.io.File;

class FileItemClickListener implements AdapterView.OnItemClickListener {
    final FileChooserDialog dialog;

    FileItemClickListener(final FileChooserDialog chooserDialog) {
        super();
        this.dialog = chooserDialog;
    }

    @Override
    public void onItemClick(final AdapterView parent, final View view, final int idx,
                            final long id) {
        final File file = (File) parent.getItemAtPosition(idx);
        if (file.isDirectory()) {
            this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(false);
            this.dialog.showDirectory(file);
        } else {
            // currentPath keeps the file path even when the file is refused, so goToParent next
            // returns to that file's folder.
            this.dialog.currentPath = file.getAbsolutePath();
            this.dialog.pathView.setText(this.dialog.currentPath);
            // The match is case-sensitive, so "talk.PPT" is refused.
            if (this.dialog.currentPath.endsWith(".ppt")
                    || this.dialog.currentPath.endsWith(".pptx")) {
                if (this.dialog.listener != null) {
                    this.dialog.listener.onPathReady(this.dialog.currentPath);
                }
                this.dialog.dismiss();
            } else {
                Toast.makeText(this.dialog.getContext(),
                        this.dialog.getContext().getResources()
                                .getText(R.string.open_file_error_format), Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }
}
