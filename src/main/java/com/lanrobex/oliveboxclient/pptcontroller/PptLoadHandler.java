/*
 * Handles load messages on the thread that owns this Handler, choosing a step by the bundle's
 * "result" int. 0 shows dialog 3. 1 closes dialog 0 and adds a PptDocument for the loaded file to
 * the adapter. 2 updates the progress bar. 3 sets the bar's maximum.
 */
package com.lanrobex.oliveboxclient.pptcontroller;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lanrobex.oliveboxclient.util.AppLog;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.io.File;

class PptLoadHandler extends Handler {
	private final PptListActivity activity;

	PptLoadHandler(PptListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		Bundle data = msg.getData();
		// Bundle.getInt returns 0 for a missing key, so a message without "result" shows dialog 3.
		// Values other than 0 to 3 fall through and do nothing.
		switch (data.getInt("result")) {
		case 0:
			activity.showDialog(3);
			break;
		case 1:
			activity.dismissDialog(0);
			// The bundle key is the text of a string resource, so the sender must store the path
			// under that same text. A missing entry leaves fileName null.
			String fileName = data.getString(activity.getResources().getString(R.string.msg_loaded_ppt));
			PptDocument pd = new PptDocument(new File(fileName), activity);
			activity.pptAdapter.add(pd);
			AppLog.logInfo("PptControllerActivity add()>>>");
			// Progress updates are skipped while the activity has no progress bar, rather than
			// failing.
			if (activity.progressBar != null) {
				 activity.progressBar.setProgress(0);
			}
			break;
		case 2:
			int pro = data.getInt(activity.getResources()
					.getString(R.string.msg_loaded_percentage));
			Log.e("Kestrel", "progress in loadPPTHandler:" + pro);
			if (activity.progressBar != null) {
				activity.progressBar.setProgress(pro);
			}
			break;
		case 3:
			int max = data.getInt(activity.getResources().getString(
					R.string.msg_loaded_max));
			if (activity.progressBar != null) {
				activity.progressBar.setMax(max);
				activity.progressBar.setProgress(0);
			}
			break;
		}
	}
}
