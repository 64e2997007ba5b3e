/*
 * Keeps only directory entries whose names end in .png, and the dir argument and held activity
 * take no part in the decision.
 */
package com.lanrobex.oliveboxclient.activity;

import java.io.File;
import java.io.FilenameFilter;

class PngFilenameFilter implements FilenameFilter {

	final PowerPointActivity activity;
	
	PngFilenameFilter(PowerPointActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean accept(File dir, String name) {
		// The match is case-sensitive: "slide.PNG" is rejected.
		return name.endsWith(".png");
	}
	
}
