/*
 * File entry whose two checks both delegate to isSupported, so documents and office files are the
 * same set, and folders never qualify.
 */
package com.lanrobex.oliveboxclient.media;

/**
 * An entry of the office chooser: documents are the Word, Excel and PowerPoint files.
 */
public class DocumentEntry extends FileEntry {

	public DocumentEntry(String filePath, String fileName, long lastModified, boolean isDir) {
		super(filePath, fileName, lastModified, isDir);
	}

	public boolean isDocument() {
		return isSupported();
	}

	public boolean isOfficeFile() {
		return isSupported();
	}
}
