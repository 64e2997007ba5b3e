package com.lanrobex.oliveboxclient.activity;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.util.AppLog;

public class ConnectTask extends FtpTask {
	
	final FtpMainActivity activity;

	public ConnectTask(FtpMainActivity activity) {
		super(activity);
		this.activity = activity;
	}

	/**
	 * On success currentPwd and rootPwd both take the y() result before message 1 is posted. Any
	 * exception posts 2 after 2000 ms, which spaces the handler's retries.
	 */
	@Override
	public void run() {
		try {
			String[] welcomeStr = activity.ftpClient.a(
					OApplication.getInstance().getLocalAddress(), OApplication.defaultPort);
			// A null welcome just skips logging.
			if (welcomeStr != null) {
				for (String s : welcomeStr)
					activity.log("connect " + s);
			}

			activity.ftpClient.a(OApplication.appTitle,  OApplication.appLabel);
			AppLog.logInfo("Address :: "
					+ OApplication.getInstance().getLocalAddress());

			activity.currentPwd = activity.ftpClient.y();

			activity.rootPwd = activity.currentPwd;

			activity.handler.sendEmptyMessage(1);
		} catch (Exception e) {
			activity.handler.sendEmptyMessageDelayed(2,
					2000);
			e.printStackTrace();
		}
	}

}
