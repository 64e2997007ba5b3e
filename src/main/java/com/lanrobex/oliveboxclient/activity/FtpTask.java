/*
 * Base for Runnable jobs that keep the FtpMainActivity passed at construction.
 */
package com.lanrobex.oliveboxclient.activity;

public abstract class FtpTask implements Runnable{
	
	public FtpTask(FtpMainActivity activity){
		this.activity = activity;
	}

	final FtpMainActivity activity;
}
