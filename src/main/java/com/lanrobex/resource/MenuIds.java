/*
 * Maps three names to consecutive int constants 2131558400 through 2131558402.
 */
package com.lanrobex.resource;

public final class MenuIds {
	public static final int ftp_upload_menu=2131558400;
	public static final int local_history_menu=2131558401;
	public static final int navigatioin_menu=2131558402;
}
