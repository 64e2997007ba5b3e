/*
 * Handles a tap in the file chooser list. Folders open in place through listDirectory, and
 * unsupported files produce an error toast. Supported Word, Excel and PowerPoint files start a
 * viewer as a child of the Word/Excel control screen, passing the local absolute path in the
 * intent.
 */
package com.lanrobex.oliveboxclient.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.RemoteControl;
import com.lanrobex.oliveboxclient.media.FileEntry;
import com.lanrobex.oliveboxclient.util.AppLog;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.io.File;

class FileChooserItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final FileChooserActivity activity;

    FileChooserItemClickListener(FileChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's adapter must be a DocumentListAdapter, or this cast fails.
        FileEntry fileInfo = ((DocumentListAdapter) parent.getAdapter()).getFile(position);
        if (fileInfo.isDirectory()) {
            activity.listDirectory(fileInfo.getFilePath());
        } else {
            // If a supported file is none of Word, Excel or PowerPoint, no branch below runs and
            // nothing starts.
            if (fileInfo.isSupported()) {
                Intent intent = new Intent();
                // The File is used only to produce the absolute path that goes into the intent and
                // into the server URL.
                File file = new File(fileInfo.getFilePath());
                AppLog.logInfo("FileChooserActivity fileInfo.getFilePath()>>>" + fileInfo.getFilePath() + ">>file>>" + file);
                // Word and Excel files start a child activity and send the server URL formed from
                // serverBaseUrl and the absolute path. Word uses sendWordText, Excel uses
                // sendExcelText, both with 1.
                if (fileInfo.isWord()) {
                    intent.setClass(activity, PlayWordActivity.class);
                    intent.putExtra("command_extra", "command_word");
                    intent.putExtra("play_word_url", file.getAbsolutePath());
                    // Each viewer is started through the static
                    // WordOrExcelControlActivity.instance, which must already be set when a file
                    // is tapped.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    WordOrExcelControlActivity.instance.startChildActivity("PlayWordActivity", intent);
                    RemoteControl.getInstance().sendWordText(1, OApplication.serverBaseUrl + file.getAbsolutePath());
                } else if (fileInfo.isExcel()) {
                    intent.setClass(activity, PlayExcelActivity.class);
                    intent.putExtra("command_extra", "command_excel");
                    intent.putExtra("play_excel_url", file.getAbsolutePath());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    WordOrExcelControlActivity.instance.startChildActivity("PlayExcelActivity", intent);
                    RemoteControl.getInstance().sendExcelText(1, OApplication.serverBaseUrl + file.getAbsolutePath());
                } else if (fileInfo.isPowerPoint()) {
                    intent.setClass(activity, PowerPointActivity.class);
                    intent.putExtra("ppt_url", file.getAbsolutePath());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Unlike the Word and Excel branches, no command is sent to the server here;
                    // only the PowerPoint viewer is started.
                    WordOrExcelControlActivity.instance.startChildActivity("PowerPointActivity", intent);
                }
            } else {
                activity.showToast(activity.getText(R.string.open_file_error_format));
            }
        }
    }
}
