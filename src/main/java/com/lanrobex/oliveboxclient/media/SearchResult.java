/*
 * Sorts a found file into picture, audio, video or other by matching its lower-cased name against
 * three suffix tables, checked in that order. Folders are always OTHER, and a name that matches no
 * table also falls through to OTHER.
 */
package com.lanrobex.oliveboxclient.media;

/**
 * A file found by name. Its uri is the absolute path, and its type follows the extension.
 */
public class SearchResult extends FileInfo {

	public enum Type {
		PICTURE, AUDIO, VIDEO, OTHER
	}

	private static final String[] PICTURES = { ".jpg", ".jpeg", ".png", ".gif", ".bmp" };
	private static final String[] AUDIOS = { ".mp3", ".wav", ".wma", ".aac", ".ogg", ".flac", ".m4a", ".amr" };
	private static final String[] VIDEOS = { ".mp4", ".3gp", ".avi", ".rmvb", ".mkv", ".wmv", ".flv", ".mov" };

	public SearchResult(String filePath, String fileName, boolean isDir) {
		super(filePath, fileName, isDir);
	}

	public String getName() {
		return getFileName();
	}

	public String getUri() {
		return getFilePath();
	}

	public Type getType() {
		if (isDirectory()) {
			return Type.OTHER;
		}
		String name = getFileName().toLowerCase();
		// The three tables share no suffix. For example, "Clip.MKV" lower-cases to "clip.mkv",
		// misses the picture and audio tables, and is VIDEO.
		if (endsWith(name, PICTURES)) {
			return Type.PICTURE;
		} else if (endsWith(name, AUDIOS)) {
			return Type.AUDIO;
		} else if (endsWith(name, VIDEOS)) {
			return Type.VIDEO;
		}
		return Type.OTHER;
	}

	private static boolean endsWith(String name, String[] extensions) {
		for (String extension : extensions) {
			if (name.endsWith(extension)) {
				return true;
			}
		}
		return false;
	}
}
