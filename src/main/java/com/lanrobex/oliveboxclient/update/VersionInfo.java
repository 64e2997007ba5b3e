/*
 * Common version accessors shared by the local AppInfo and the remote PublishProductInfo.
 */
package com.lanrobex.oliveboxclient.update;

public interface VersionInfo {
	/**
	 * Gets the version code.
	 */
	int getVersionCode();
	/**
	 * Gets the version name.
	 */
	String getVersionName();
	
}
