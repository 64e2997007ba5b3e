/*
 * Adds a modification time to FileInfo and sorts files into kinds by the suffix of the lower-cased
 * name. Each office check first rules out folders, and isSupported accepts any of the three kinds.
 */
package com.lanrobex.oliveboxclient.media;

/**
 * A file or folder of the phone with its modification time; the office type is told by the name's
 * extension, in any case.
 */
public class FileEntry extends FileInfo {

	private long lastModified;

	public FileEntry(String filePath, String fileName, long lastModified, boolean isDir) {
		super(filePath, fileName, isDir);
		this.lastModified = lastModified;
	}

	public String getName() {
		return getFileName();
	}

	public long getLastModified() {
		return lastModified;
	}

	/**
	 * Lower-casing first makes "Report.DOCX" match ".docx". Only the plain suffix is tested, so a
	 * name that is just ".doc" also counts.
	 */
	private boolean endsWith(String... extensions) {
		String name = getFileName().toLowerCase();
		for (String extension : extensions) {
			if (name.endsWith(extension)) {
				return true;
			}
		}
		return false;
	}

	public boolean isWord() {
		return !isDirectory() && endsWith(".doc", ".docx");
	}

	public boolean isExcel() {
		return !isDirectory() && endsWith(".xls", ".xlsx");
	}

	public boolean isPowerPoint() {
		return !isDirectory() && endsWith(".ppt", ".pptx");
	}

	public boolean isSupported() {
		return isWord() || isExcel() || isPowerPoint();
	}
}
