package com.lanrobex.oliveboxclient.activity;

/**
 * Builds tasks bound to one activity, returning a new instance on every call. The change-directory
 * task is an FtpRenameTask.
 */
public class TaskFactory {

	final FtpMainActivity activity;

	public TaskFactory(FtpMainActivity activity) {
		this.activity = activity;
	}

	public FtpTask newConnectTask() {
		return new ConnectTask(activity);
	}

	public FtpTask newPassiveModeTask() {
		return new PassiveModeTask(activity);
	}

	public FtpTask newPwdTask() {
		return new PwdTask(activity);
	}

	public FtpTask newListFilesTask() {
		return new ListFilesTask(activity);
	}

	public FtpTask newMakeDirectoryTask(final String pathname) {
		return new MakeDirectoryTask(activity, pathname);
	}

	public FtpTask newFileOperationTask(final String file, final boolean isdir) {
		return new FtpDeleteTask(activity, file, isdir);
	}

	public FtpTask newChangeDirectoryTask(final String directory) {
		return new FtpRenameTask(activity, directory);
	}
}
