/*
 * Describes the installed app and its device for an update check; UpdateApiClient sends these
 * values and DefaultUpdatePolicy compares the version code.
 */
package com.lanrobex.oliveboxclient.update;

import java.util.Locale;

public interface AppInfo extends VersionInfo {
	/**
	 * Gets the package name of this app.
	 */
	String getPackageName();

	/**
	 * Gets the name of the underlying operating system.
	 */
	Platform getOs();

	/**
	 * Gets the version of the underlying operating system.
	 */
	String getOsVersion();

	/**
	 * Gets the user settings of the operating system locale. 
	 */
	Locale getLocale();
}
