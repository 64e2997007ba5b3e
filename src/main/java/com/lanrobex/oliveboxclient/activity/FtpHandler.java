/*
 * Turns integer codes posted by FTP worker tasks into UI feedback and follow-up requests on the
 * handler's thread. Code 1 marks a connection: it clears the failure count, closes the connecting
 * dialog, requests the list and starts the daemon connector once. Code 2 counts a failure and
 * reconnects. Code 3 refreshes the list view. Codes 5, 7 and 9 show success and request the list
 * again, and 4, 6, 8 and 10 only show a failure message.
 */
package com.lanrobex.oliveboxclient.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrobex.oliveboxclientforpersonal.R;

class FtpHandler extends Handler {

	final FtpMainActivity activity;

	FtpHandler(FtpMainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Kept across messages: it rises on each code 2 and returns to 0 on code 1.
	 */
	private int failCount = 0;

	@Override
	public void handleMessage(Message msg) {
		activity.log("mHandler --->" + msg.what);
		switch (msg.what) {
		case 1: // connected
			activity.showMessage(activity.getString(R.string.ftp_connect_success));
			failCount = 0;
			activity.connectingDialog.dismiss();
			activity.requestFileList();

			// The null check stops later reconnects from starting a second daemon thread.
			if (activity.daemonThread == null) {
				activity.daemonThread = new Thread(new FtpDaemonConnector(activity));
				activity.daemonThread.start();
			}

			break;
		case 2: // connect failed
			failCount++;
			// After the sixth failure the dialog closes and the exit text is shown; connect()
			// below still runs in both branches.
			if (failCount > 5) {
				activity.connectingDialog.dismiss();
				activity.showMessage(activity
						.getString(R.string.ftp_connect_fail_with_exit));
			} else {
				activity.showMessage(activity
						.getString(R.string.ftp_connect_fail_with_none));
			}
			activity.connect();
			break;
		case 3: // file list received
			activity.showMessage(activity.getString(R.string.ftp_request_success));
			activity.refreshFileList();
			break;
		case 4:
			activity.showMessage(activity.getString(R.string.ftp_request_fail));
			break;
		case 5:
			activity.showMessage(activity.getString(R.string.ftp_request_success));
			activity.requestFileList();
			break;
		case 6:
			activity.showMessage(activity.getString(R.string.ftp_request_fail));
			break;
		case 7:
			activity.showMessage(activity.getString(R.string.ftp_request_success));
			activity.requestFileList();
			break;
		case 8:
			activity.showMessage(activity.getString(R.string.ftp_request_fail));
			break;
		case 9:
			activity.showMessage(activity.getString(R.string.ftp_request_success));
			activity.requestFileList();
			break;
		case 10:
			activity.showMessage(activity.getString(R.string.ftp_request_fail));
			break;
		}
	}
}
