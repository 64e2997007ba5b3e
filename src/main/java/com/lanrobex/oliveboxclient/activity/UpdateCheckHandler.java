/*
 * Handles an update-check result: a String array fills the activity's update fields and shows the
 * update dialog again, while null shows a no-new-version toast.
 */
package com.lanrobex.oliveboxclient.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lanrobex.oliveboxclientforpersonal.R;

class UpdateCheckHandler extends Handler {
	final MainSettingsActivity activity;

	UpdateCheckHandler(MainSettingsActivity activity) {
		this.activity = activity;
	}

		@Override
		public void handleMessage(Message msg) {
			// Indexes 0, 2 and 3 are read, so a non-null array needs at least four entries.
			String[] updateInfo = (String[])msg.obj;
			if (updateInfo != null) {
				activity.updateUrl = updateInfo[2];
				activity.currentVersion = updateInfo[3];
				activity.serverVersion = updateInfo[0];
				// The dialog is built anew so it shows this check's versions.
				activity.removeDialog(activity.DIALOG_UPDATE);
				activity.showDialog(activity.DIALOG_UPDATE);
			} else {
				Toast.makeText(activity,R.string.nonewver, Toast.LENGTH_SHORT).show();
			}
		}
	}
