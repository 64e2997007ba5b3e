/*
 * Supplies the AppInfo values from the installed package and from the running system. create reads
 * the package name, version name and version code once through the PackageManager and fixes them
 * in an instance. The platform, OS release and locale are read fresh on every call instead.
 */
package com.lanrobex.oliveboxclient.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.lanrobex.oliveboxclient.update.AppInfo;
import com.lanrobex.oliveboxclient.update.Platform;

import java.util.Locale;

/**
 * This app's version, package and the phone's system, as the update check and the crash mail
 * report them.
 */
public class AppDeviceInfo implements AppInfo {
	private final String packageName;
	private final String versionName;
	private final int versionCode;

	/**
	 * Private, so instances come only from create.
	 */
	private AppDeviceInfo(String packageName, String versionName, int versionCode) {
		this.packageName = packageName;
		this.versionName = versionName;
		this.versionCode = versionCode;
	}

	/**
	 * Reads the installed package; an unknown package gives version "" and code 0.
	 */
	public static AppDeviceInfo create(Context context) {
		String name = context.getPackageName();
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(name, 0);
			return new AppDeviceInfo(name, info.versionName, info.versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			return new AppDeviceInfo(name, "", 0);
		}
	}

	@Override
	public int getVersionCode() {
		return versionCode;
	}

	@Override
	public String getVersionName() {
		return versionName;
	}

	@Override
	public String getPackageName() {
		return packageName;
	}

	@Override
	public Platform getOs() {
		return Platform.ANDROID;
	}

	@Override
	public String getOsVersion() {
		// The user-visible release string of the running Android system, not its API level number.
		return Build.VERSION.RELEASE;
	}

	@Override
	public Locale getLocale() {
		// Read on every call, so a change of device language made after create is reflected.
		return Locale.getDefault();
	}
}
