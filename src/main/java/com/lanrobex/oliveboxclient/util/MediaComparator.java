/*
 * Orders FileEntry items with directories first, then by file name ignoring case.
 */
package com.lanrobex.oliveboxclient.util;

import java.util.Comparator;

import com.lanrobex.oliveboxclient.media.FileEntry;

class MediaComparator implements Comparator {

	/**
	 * This is a raw Comparator: both arguments are cast to FileEntry, so mixing in other element
	 * types throws ClassCastException.
	 */
	public int compare(Object o1, Object o2) {
		return compareMediaEntries((FileEntry)o1, (FileEntry)o2);
	}
	
	public int compareMediaEntries(FileEntry mediaEntry1, FileEntry mediaEntry2) {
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
