/*
 * Applies Excel loading events on the handler's thread. A progress event moves the progress bar.
 * The loaded event builds the sheet bar and swaps the progress bar for the main view. An open
 * request records the file and opens it, and an error shows the open error.
 */
package com.lanrobex.oliveboxclient.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanrobex.oliveboxclient.util.AppLog;

class PlayExcelHandler extends Handler

{
    final PlayExcelActivity activity;

    PlayExcelHandler(PlayExcelActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (msg.what)
        {
        case PlayExcelActivity.MSG_LOADING:
            int i = msg.arg1;
            this.activity.progressBar.setProgress(i);
            AppLog.logInfo("PlayExcelActivity EXCEL_LOADING progress>>>" + i);
            return;
        
        case PlayExcelActivity.MSG_LOADED:
        	AppLog.logInfo("PlayExcelActivity EXCEL_LOADED 111>>>");
            // The sheet bar is built before the main view is made visible.
            this.activity.buildSheetBar();
            this.activity.mainView.setVisibility(View.VISIBLE);
            this.activity.progressBar.setVisibility(View.GONE);
            AppLog.logInfo("PlayExcelActivity EXCEL_LOADED 222>>>");
            return;
        
        case PlayExcelActivity.MSG_OPEN_FILE:
	        // obj must carry the file path as a String; the path is stored on the activity before
	        // openFile runs.
	        String excelFileName = (String)msg.obj;
	        this.activity.excelFile = excelFileName;
	        this.activity.openFile(excelFileName);
	        return;
        case PlayExcelActivity.MSG_ERROR:
        	this.activity.showOpenError();
        }
        
    }
}
