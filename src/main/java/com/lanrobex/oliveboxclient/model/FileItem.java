/*
 * Adds no state to FileEntry: getTime forwards to getLastModified and isHighlighted to
 * isPowerPoint, giving those values the names the list row uses.
 */
package com.lanrobex.oliveboxclient.model;

import com.lanrobex.oliveboxclient.media.FileEntry;

/**
 * A row of FileItemAdapter: a phone file with its time; PowerPoint files are highlighted.
 */
public class FileItem extends FileEntry {

	public FileItem(String filePath, String fileName, long lastModified, boolean isDir) {
		super(filePath, fileName, lastModified, isDir);
	}

	public long getTime() {
		return getLastModified();
	}

	public boolean isHighlighted() {
		return isPowerPoint();
	}
}
