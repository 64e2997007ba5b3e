/*
 * A single instance becomes the default uncaught exception handler once init has run. On a crash
 * it logs the exception, starts a daemon toast thread and writes a report file. It then waits
 * three seconds and hands the exception to the handler installed before it or, if there was none,
 * kills the process. init must run first, since the report needs the stored context.
 */
package com.lanrobex.oliveboxclient;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;

import com.lanrobex.oliveboxclient.util.FileStreams;
import com.lanrobex.oliveboxclient.util.AppLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's crash handler: on an uncaught exception it shows the exit toast, writes a .log into
 * the "crash" folder (OliveMainActivity offers it by mail at the next start) and ends the process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static final CrashHandler instance = new CrashHandler();
	Context context;
	private Thread.UncaughtExceptionHandler previousHandler;

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	public void init(Context context) {
		this.context = context;
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		// The previous handler is kept only when it is not this one, so a second init cannot make
		// the handler call itself.
		if (current != this)
			previousHandler = current;
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		AppLog.logException(ex);
		ExitErrorToastThread toast = new ExitErrorToastThread(this);
		// A daemon thread does not keep the process alive once the crash path ends.
		toast.setDaemon(true);
		toast.start();
		writeCrashLog(thread, ex);
		try {
			// Leaves the toast on screen for a moment before the process ends.
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			AppLog.logException(e);
		}
		if (previousHandler != null)
			previousHandler.uncaughtException(thread, ex);
		else
			Process.killProcess(Process.myPid());
	}

	private File writeCrashLog(Thread thread, Throwable ex) {
		File dir = FileStreams.getPublicAppDir(context, "crash");
		if (dir == null)
			return null;
		String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(new Date());
		// The suffix is the millisecond remainder without padding, so 7 ms gives "-7.log"; it
		// separates reports written within the same second.
		File file = new File(dir, "crash-" + time + "-" + System.currentTimeMillis() % 1000 + ".log");
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		pw.println("time=" + time);
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			pw.println("versionName=" + pi.versionName);
			pw.println("versionCode=" + pi.versionCode);
		} catch (Exception e) {
			pw.println("version=unknown");
		}
		pw.println("model=" + Build.MODEL + " manufacturer=" + Build.MANUFACTURER + " sdk=" + Build.VERSION.SDK_INT);
		pw.println("thread=" + thread.getName());
		ex.printStackTrace(pw);
		pw.flush();
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// The whole report is built in memory first and written as UTF-8 in a single call.
			out.write(sw.toString().getBytes("UTF-8"));
		} catch (Exception e) {
			AppLog.logException(e);
			// Null is returned when the folder is unavailable or the write fails.
			return null;
		} finally {
			FileStreams.closeOutputStreams(out);
		}
		return file;
	}
}
