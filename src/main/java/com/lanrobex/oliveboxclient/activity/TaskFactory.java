/*
 * Each method hides a concrete FtpTask subclass behind the FtpTask return type, so callers never
 * name those classes; path, name and flag arguments go straight to the task's constructor.
 */
package com.lanrobex.oliveboxclient.activity;

/**
 * Builds tasks bound to one activity, returning a new instance on every call.
 */
public class TaskFactory {

	final FtpMainActivity activity;

	public TaskFactory(FtpMainActivity activity) {
		this.activity = activity;
	}

	/**
	 * A ConnectTask sets currentPwd and rootPwd on success and posts 1, or posts 2 after 2000 ms
	 * on failure.
	 */
	public FtpTask newConnectTask() {
		return new ConnectTask(activity);
	}

	public FtpTask newDisconnectTask() {
		return new FtpDisconnectTask(activity);
	}

	public FtpTask newPwdTask() {
		return new PwdTask(activity);
	}

	public FtpTask newListFilesTask() {
		return new ListFilesTask(activity);
	}

	public FtpTask newChangeDirectoryTask(final String pathname) {
		return new FtpChangeDirectoryTask(activity, pathname);
	}

	public FtpTask newDeleteTask(final String file, final boolean isdir) {
		return new FtpDeleteTask(activity, file, isdir);
	}

	public FtpTask newRenameTask(final String name) {
		return new FtpRenameTask(activity, name);
	}
}
