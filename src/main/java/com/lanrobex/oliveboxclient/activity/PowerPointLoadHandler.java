/*
 * Applies presentation load results on the handler's thread, keyed by the bundle's "result" code.
 * Code 0 shows the load-failed dialog, 3 reports the page count and start slide, and 2 reports
 * progress. Code 1 finishes loading: it hides the loading view, shows the draw toggle and calls
 * nextPage after setting currentPage to -1. It then refreshes the page list, stores the folder the
 * pages were written to and records that path through PptFileUtil.appendIni.
 */
package com.lanrobex.oliveboxclient.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.lanrobex.oliveboxclient.pptcontroller.PptDocument;
import com.lanrobex.oliveboxclient.util.AppLog;
import com.lanrobex.oliveboxclient.util.PptFileUtil;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.io.File;
import java.io.IOException;

class PowerPointLoadHandler extends Handler {

	final PowerPointActivity activity;
	
	PowerPointLoadHandler(PowerPointActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		Bundle data = message.getData();
		// A message with no "result" entry reads as 0 and is handled as a failure.
		switch (data.getInt("result")) {
		case 0:
			activity.showDialog(PowerPointActivity.DIALOG_LOAD_FAILED);
			break;

		case 1:
			activity.showLoading(false);
			if (activity.downloadProgress != null) {
				activity.downloadProgress.setProgress(0);
			}
			activity.drawToggle.setVisibility(View.VISIBLE);
			activity.slideView.clearStrokes();

			// This overrides the start slide stored under result 3, so nextPage works from -1.
			activity.currentPage = -1;
			Log.v(PowerPointActivity.LOG_TAG, (new StringBuilder()).append("onDocumentReady::mCurPPTPageNumber # ")
					.append(activity.currentPage).toString());
			Log.v(PowerPointActivity.LOG_TAG, (new StringBuilder()).append("onDocumentReady::mPptCount # ")
					.append(activity.pageTotal).toString());
			activity.nextPage();
			activity.refreshPageList();
			// The other bundle keys are the text of string resources, so sender and receiver must
			// use the same resources.
			String s = data.getString(
					activity.getResources().getString(R.string.msg_loaded_ppt));
			// The pages were written to this folder, which differs from cacheDir when an old one existed.
			activity.cacheDir = s;
			openLoadedPpt(new PptDocument(new File(s), activity));
			break;
		case 2:
			int i = data.getInt(
					activity.getResources().getString(R.string.msg_loaded_percentage));
			Log.e("Pudge", "progress in loadPPTHandler:" + i);
			if (activity.downloadProgress != null) {
				activity.downloadProgress.setProgress(i);
			}
			break;
		case 3:
			i = data.getInt(
					activity.getResources().getString(R.string.msg_loaded_max));
			activity.pageTotal = i;
			int j = data.getInt(
					activity.getResources().getString(R.string.msg_loaded_slide));
			activity.minPageNumber = j;
			// Start page and current page both take the slide number, while the bar's maximum
			// becomes the value sent under msg_loaded_max.
			activity.currentPage = j;
			AppLog.logInfo((new StringBuilder()).append("PowerPointActivity 333 mCurPPTPageNumber>>")
					.append(activity.currentPage).append("::mPptSlideNumber::")
					.append(activity.minPageNumber).toString());
			if (activity.downloadProgress != null) {
				activity.downloadProgress.setMax(i);
				activity.downloadProgress.setProgress(0);
			}
			break;
		default:
			return;
		}
	}
	
	/**
	 * An IOException from appending the path is only printed, so the load still completes.
	 */
	private void openLoadedPpt(PptDocument pptdocument){
		String s = pptdocument.getPath();
		try {
			PptFileUtil.appendIni(s);
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
	}
}
