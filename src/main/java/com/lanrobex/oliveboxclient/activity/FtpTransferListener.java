/*
 * Reports the events of one FTP transfer to FtpMainActivity: each callback logs a line, and byte
 * counts drive the activity's progress bar.
 */
package com.lanrobex.oliveboxclient.activity;

import b.a.a.l;

/**
 * FTP Client内部传输事件的监听器
 */
class FtpTransferListener implements l {

	private int transferredBytes;
	private long totalSize;
	final FtpMainActivity activity;

	/**
	 * 初始化传输事件监听器
	 * 
	 * @param totalSizeValue
	 *            文件的总大小
	 */
	public FtpTransferListener(FtpMainActivity activity, long totalSizeValue) {
		this.activity = activity;
		transferredBytes = 0;
		// Holds -1 only until the check below, which throws for zero or negative sizes, so a built
		// listener always has totalSize above zero.
		totalSize = -1;

		if (totalSizeValue > 0) {
			totalSize = totalSizeValue;
		} else {
			throw new RuntimeException(
					"the size of file muset be larger than zero.");
		}
	}

	@Override
	public void a() {
		activity.log("FTPDataTransferListener : aborted");
	}

	@Override
	public void b() {
		activity.log("FTPDataTransferListener : completed");
		// Completion sets the bar to its maximum whatever the summed chunks reached.
		activity.updateProgress(activity.progressBar.getMax());
		
	}

	@Override
	public void c() {
		activity.log("FTPDataTransferListener : failed");
	}

	@Override
	public void d() {
		activity.log("FTPDataTransferListener : started");
	}

	@Override
	public void a(int dataBytes) {
		transferredBytes = transferredBytes + dataBytes;
		// Example: 250 of 1000 bytes gives 0.25, so with a bar max of 100 the progress is set to
		// 25.
		float percent = transferredBytes / (float) totalSize;
		activity.log("FTPDataTransferListener : transferred # percent @@" + percent);
		activity.updateProgress((int) (percent * activity.progressBar.getMax()));
	}
}
