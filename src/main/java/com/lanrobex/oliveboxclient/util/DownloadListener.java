/*
 * Callback for PptFileUtil.downloadFile that receives the total size, the running byte count,
 * completion and errors.
 */
package com.lanrobex.oliveboxclient.util;

public interface DownloadListener {
	public void onTotalSize(int size);

	public void onComplete();

	public void onError();

	public void onProgress(int progress);
}
