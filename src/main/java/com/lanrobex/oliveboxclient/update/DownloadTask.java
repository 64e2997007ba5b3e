/*
 * Downloads the update APK on a worker thread and writes it to the owner's APK path. Size and
 * progress go into fields on the owner, and each change is followed by a handler message so the UI
 * side reads them. Finish or failure is reported the same way.
 */
package com.lanrobex.oliveboxclient.update;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadTask implements Runnable {
	final ApkUpdater owner;

	DownloadTask(ApkUpdater updater) {
		super();
		owner = updater;
	}

	@Override
	public void run() {
		URL url;
		try {
			url = new URL(owner.url);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.connect();
			// 获取文件大小
			int length = conn.getContentLength();
			// Total size in megabytes to two decimals, e.g. 5242880 bytes gives 5.00.
			owner.totalSize = String.format("%.2f", length / 1024f / 1024f);

			InputStream is = conn.getInputStream();
			FileOutputStream fos = null;

			File file = new File(owner.UPDATE_DIR);
			if (!file.exists()) {
				file.mkdir();
			}
			File ApkFile = new File(owner.APK_PATH);

			fos = new FileOutputStream(ApkFile);
			int count = 0;
			byte buf[] = new byte[1024];

			do {
				int numread = is.read(buf);
				count += numread;
				// 更新进度
				owner.progress = (int) (((float) count / length) * 100);
				owner.downloadedSize = String.format("%.2f", count / 1024f / 1024f);
				owner.handler.sendEmptyMessage(ApkUpdater.MSG_PROGRESS);
				if (numread <= 0) {
					owner.handler.sendEmptyMessage(ApkUpdater.MSG_FINISHED);
					break;
				}
				fos.write(buf, 0, numread);
			} while (!owner.cancelled);
			fos.close();
			is.close();
		} catch (MalformedURLException e) {
			owner.handler.sendEmptyMessage(ApkUpdater.MSG_NET_ERROR);
			e.printStackTrace();
		} catch (IOException e) {
			owner.handler.sendEmptyMessage(ApkUpdater.MSG_IO_ERROR);
			e.printStackTrace();
		}
	}
}
