/*
 * Orders FileInfo entries with directories first, then by file name ignoring case.
 */
package com.lanrobex.oliveboxclient.util;

import java.util.Comparator;

import com.lanrobex.oliveboxclient.media.FileInfo;

class CategoryComparator implements Comparator {

	/**
	 * This is a raw Comparator: both arguments are cast to FileInfo, so any other element type
	 * throws ClassCastException.
	 */
	public int compare(Object o1, Object o2) {
		return compareFileInfos((FileInfo)o1, (FileInfo)o2);
	}
	
	public int compareFileInfos(FileInfo mediaEntry1, FileInfo mediaEntry2) {
		int result = 1;
		if (mediaEntry1.isDirectory() && !mediaEntry2.isDirectory())
			result = -1;
		else if (mediaEntry2.isDirectory() && !mediaEntry1.isDirectory())
			result = 1;
		else
			result = mediaEntry1.getFileName().toLowerCase().compareTo(mediaEntry2.getFileName().toLowerCase());
		return result;
	}
}
