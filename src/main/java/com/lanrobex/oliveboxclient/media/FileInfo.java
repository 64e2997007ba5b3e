/*
 * Holds one directory-listing entry: its name, its path, its size and whether it is a directory.
 */
package com.lanrobex.oliveboxclient.media;

public class FileInfo {

	private FileType fileType;
	private String fileName;
	private String filePath;
	private long fileSize;

	public FileInfo( String filePath,String fileName,boolean isDir) {
		// Entries built without a size get 0.
		this(filePath, fileName,0,isDir);
	}

	public FileInfo( String filePath, String fileName, long fileSize,boolean isDir) {
		
		this.filePath = filePath;
		this.fileName = fileName;
		this.fileSize = fileSize;
		
		// The kind is fixed here; no setter changes it, so isDirectory keeps this answer for the
		// object's whole life.
		this.fileType =  isDir? FileType.DIRECTORY : FileType.FILE;
	}

	public boolean isDirectory() {
		return fileType == FileType.DIRECTORY;
	}

	

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	@Override
	public String toString() {
		// The size is left out of this text.
		return "FileInfo [fileType=" + fileType + ", fileName=" + fileName
				+ ", filePath=" + filePath + "]";
	}

}
