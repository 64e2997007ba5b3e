/*
 * Filters a directory listing down to names ending in ".log"; the match is case-sensitive, so a
 * name ending in ".LOG" is rejected.
 */
package com.lanrobex.oliveboxclient.activity;

import java.io.File;
import java.io.FilenameFilter;

class LogFileFilter implements FilenameFilter {
	final OliveMainActivity activity;

	LogFileFilter(OliveMainActivity activity) {
		this.activity = activity;
	}

	public boolean accept(File dir, String filename) {
		return filename.endsWith(".log");
	}
}
