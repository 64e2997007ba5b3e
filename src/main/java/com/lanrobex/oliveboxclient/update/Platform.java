/*
 * Lists the operating systems an AppInfo can report; getOsName returns the osName field.
 */
package com.lanrobex.oliveboxclient.update;

public enum Platform {
	ANDROID, IOS, WEBOS;
	
	private String osName;
	
	public String getOsName() {
		
		return osName;
	}
}
