/*
 * Orders DocumentEntry items with directories first, then by file name ignoring case.
 */
package com.lanrobex.oliveboxclient.util;

import java.util.Comparator;

import com.lanrobex.oliveboxclient.media.DocumentEntry;

class DocumentComparator implements Comparator {

	public int compare(Object o1, Object o2) {
		return compareDocuments((DocumentEntry)o1, (DocumentEntry)o2);
	}
	
	/**
	 * Two directories, or two non-directories, fall through to the name compare; for example Notes
	 * and agenda sort as agenda, then Notes.
	 */
	public int compareDocuments(DocumentEntry mediaEntry1, DocumentEntry mediaEntry2) {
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
