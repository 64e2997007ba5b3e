/*
 * Downloads an update APK to external storage behind a non-cancelable progress dialog, then hands
 * the finished file to the system installer. The download task, the UpdateHandler and the cancel
 * listener are each built with this updater and share its package-private fields, including the
 * views and the cancelled flag.
 */
package com.lanrobex.oliveboxclient.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.io.File;

public class ApkUpdater {
	String url;
	Context context;

	public ApkUpdater(Context context, String url) {
		this.context = context;
		this.url = url;
	}

	/**
	 * Volatile so that a value set on the UI thread is seen by the separate download thread.
	 */
	volatile boolean cancelled = false;
	// The phone's external storage (/sdcard on the devices this was written for).
	final String APK_PATH = Environment.getExternalStorageDirectory() + "/updateapk/OliveBoxClient.apk";
	final String UPDATE_DIR = Environment.getExternalStorageDirectory() + "/updateapk/";
	static final int MSG_PROGRESS = 1;
	static final int MSG_FINISHED = 2;
	static final int MSG_NET_ERROR = 3;
	static final int MSG_IO_ERROR = 4;
	
	String totalSize;
	String downloadedSize;
	int progress;
	CustomAlertDialog progressDialog;
	TextView progressText;
	ProgressBar progressBar;
	private Thread downloadThread;

	
	Handler handler = new UpdateHandler(this);
	private Runnable downloadTask = new DownloadTask(this);
	
	/**
	 * Called only from showDownloadDialog, after the dialog views have been assigned.
	 */
	private void startDownload() {
		downloadThread = new Thread(downloadTask);
		downloadThread.start();
	}
	
	public void installApk() {
		File apkfile = new File(APK_PATH);
		// Returns silently while no file exists at APK_PATH.
		if (!apkfile.exists()) {
			return;
		}
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
				"application/vnd.android.package-archive");
		context.startActivity(i);
	}
	
	public void showDownloadDialog() {
		progressDialog = new CustomAlertDialog(context);
		progressDialog.setCancelable(false);
		progressDialog.setTitle(context.getText(R.string.downing));
		View  view= LayoutInflater.from(context).inflate(R.layout.update_file_progress, null);
		progressBar = (ProgressBar)view.findViewById(R.id.update_progress);
		progressText = (TextView)view.findViewById(R.id.update_textview);
		progressDialog.setCustomView(view);
		progressDialog.setCancelListener(new CancelClickListener(this));
		progressDialog.show();
		startDownload();
	}

}
