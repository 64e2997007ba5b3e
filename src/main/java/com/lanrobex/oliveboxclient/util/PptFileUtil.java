/*
 * Manages the app's storage folders, on external storage or in the internal data area. It
 * downloads files over HTTP into the office subfolder, using a cache that lasts one day. It also
 * reads and writes a one-line ini file that holds paths passed in by callers. initDirectories
 * should run first: it sets appDataDir and, when external storage is mounted, sdCardDir and the
 * ini path, which the other methods read later.
 */
package com.lanrobex.oliveboxclient.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.lanrobex.oliveboxclient.media.BitmapDecoder;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class PptFileUtil {
	private static String logTag = "PPTFileUtil";
	private static String appDataDir;
	private static String appFolderName = "OliveBox";
	private static String sdCardDir;
	/**
	 * Default ini location; initDirectories replaces it with a path under the external storage
	 * root when storage is mounted.
	 */
	private static String pptIniPath = "/mnt/sdcard/.OliveBox/PPTDocument.ini";

	private static int maxCacheDays = 1;

	public static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	public static void initDirectories() {
		appDataDir = Environment.getDataDirectory().getAbsolutePath() + File.separator + "/data/com.lanrobex.remotedisplayserver" + File.separator + appFolderName;

		File appDataFolder = new File(appDataDir);
		if (!appDataFolder.exists()) {
			// mkdir creates only the last folder, so its parent must already exist.
			appDataFolder.mkdir();
		}

		if (isSdCardMounted()) {
			sdCardDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + appFolderName;
			pptIniPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.OliveBox/PPTDocument.ini";

			File sdCardFolder = new File(sdCardDir);
			if (!sdCardFolder.exists()) {
				sdCardFolder.mkdir();
			}
		}
	}

	/**
	 * When storage is mounted, returns the external folder, creating it on first use if
	 * initDirectories has not set sdCardDir. Otherwise returns appDataDir, which stays null until
	 * initDirectories runs.
	 */
	public static String getStorageDir() {
		String result = "";

		if (isSdCardMounted()) {
			if (sdCardDir != null) {
				result = sdCardDir;
			} else {
				sdCardDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + appFolderName;

				File sdCardFolder = new File(sdCardDir);
				if (!sdCardFolder.exists()) {
					sdCardFolder.mkdir();
				}
				result = sdCardDir;
			}
		} else {
			result = appDataDir;
		}

		return result;
	}

	public static String getSubDir(String directoryName) {
		String path = getStorageDir();
		File dir = new File(path, directoryName);
		if (!dir.exists()) {
			dir.mkdir();
		}

		return dir.getAbsolutePath();
	}

	/**
	 * Returns the text after the last separator, or the whole string when there is none: a/b/c.png
	 * gives c.png.
	 */
	public static String getFileName(String filePath) {
		int index = filePath.lastIndexOf(File.separator);
		return filePath.substring(index + 1);
	}

	public static String buildPngPath(String directory, int i) {
		return directory + File.separator + i + ".png";
	}

	public static String stripSdCardPrefix(String filePath) {
		if (filePath.startsWith("/mnt/sdcard/")) {
			// replace removes every occurrence of the prefix string, so /mnt/sdcard/docs/a.ppt
			// becomes docs/a.ppt.
			return filePath.replace("/mnt/sdcard/", "");
		} else {
			return filePath;
		}
	}

	public static boolean isFileFresh(File file) {
		boolean exists = false;
		if (exists = file.exists()) {
			if (exists = file.exists()) {
				long myTimeDate = System.currentTimeMillis();
				long fileTimeDate = file.lastModified();
				// Integer division gives whole days elapsed, with maxCacheDays at 1. A file 23
				// hours old gives 0 and stays fresh, and its timestamp is reset to now. A file 30
				// hours old gives 1 and counts as stale.
				int diffDates = (int) ((myTimeDate - fileTimeDate) / (1000 * 60 * 60 * 24));

				Log.v(logTag, "isFileExists :: The file exists @@ diffDates = " + diffDates);
				if (diffDates < maxCacheDays) {
					file.setLastModified(System.currentTimeMillis());
				} else {
					exists = false;
				}
			}
		}
		return exists;
	}

	public static String downloadFile(String urlString, DownloadListener listener) {
		String pngDirectory = PptFileUtil.getSubDir(AppConstants.officeDir);
		int errorCount = 3;
		// The cache key is only the URL's last path segment, so two URLs that end in the same file
		// name share one cached file.
		File targetFile = new File(pngDirectory, PptFileUtil.getFileName(urlString));
		if (!PptFileUtil.isFileFresh(targetFile)) {
			// Makes up to three attempts. Each IOException deletes the partial file, calls onError
			// and uses up one attempt, while a malformed URL stops the loop at once.
			while (errorCount > 0) {
				Log.v(logTag, "saveFileToSdCard urlString :: " + urlString + " @@" + errorCount);
				URL url;
				try {
					url = new URL(UriEncoder.encodeUri(urlString));
				} catch (MalformedURLException e) {
					e.printStackTrace();
					if (listener != null) {
						listener.onError();
					}
					break;
				}
				try {
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					// getContentLength is -1 when the server sends no length, and that value is
					// passed to onTotalSize unchanged.
					int size = conn.getContentLength();

					if (listener != null) {
						listener.onTotalSize(size);
					}

					try {
						byte[] buffer = new byte[1024];
						int c = -1;
						int progress = 0;
						InputStream is = conn.getInputStream();
						try {
							BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(targetFile));
							while ((c = is.read(buffer)) > 0) {
								bos.write(buffer, 0, c);
								progress += c;

								if (listener != null) {
									listener.onProgress(progress);
								}
							}
							bos.close();
							if (listener != null) {
								listener.onComplete();
							}
							// Returning here still runs both finally blocks, which close the input
							// stream and disconnect.
							return targetFile.getAbsolutePath();
						} finally {
							is.close();
						}
					} finally {
						conn.disconnect();
					}
				} catch (IOException e) {
					Log.e(logTag, "Error in downloadBitmap ##  " + e);
					targetFile.delete();
					if (listener != null) {
						listener.onError();
					}
					errorCount--;
				}
			}
			// This point is reached only after all attempts fail or the URL is malformed. The
			// listener then gets onComplete after onError, and the method returns null.
			if (listener != null) {
				listener.onComplete();
			}
		} else {
			return targetFile.getAbsolutePath();
		}

		return null;
	}

	/**
	 * Synchronized on the class, so decodes run one at a time; BitmapDecoder does the sampling.
	 */
	public static synchronized Bitmap loadScaledBitmap(String filePath, int widthLimit, int heightLimit) {
		return BitmapDecoder.decodeSampledBitmap(filePath, widthLimit, heightLimit);
	}

	/**
	 * fileType is the fallback: report.pdf gives pdf, while noext or name. return fileType
	 * unchanged.
	 */
	public static String getFileExtension(String filePath, String fileType) {
		if (filePath != null && filePath.length() > 0) {
			int index = filePath.lastIndexOf('.');
			if (index > -1 && index < filePath.length() - 1) {
				fileType = filePath.substring(index + 1);
			}
		}
		return fileType;
	}

	/**
	 * Returns only the first line, or null when the file is missing or empty.
	 */
	public static String readIniLine() throws IOException {
		String result = null;

		File iniFile = new File(PptFileUtil.pptIniPath);
		if (iniFile.exists()) {
			FileReader reader = new FileReader(iniFile);
			BufferedReader bufferedReader = new BufferedReader(reader);

			result = bufferedReader.readLine();
			reader.close();
		}

		return result;
	}

	public static void writeIni(String pptPath) throws IOException {
		File iniFile = new File(PptFileUtil.pptIniPath);
		if (iniFile.exists()) {
			iniFile.delete();
		}
		iniFile.getParentFile().mkdirs();
		iniFile.createNewFile();

		FileOutputStream output = new FileOutputStream(iniFile);
		OutputStreamWriter writer = new OutputStreamWriter(output);
		// A null path writes an empty file, which readIniLine later reads as null.
		writer.write(pptPath == null ? "" : pptPath);
		writer.flush();
		writer.close();
	}

	/**
	 * Keeps everything on one line: the old first line, then pptPath followed by a fixed suffix.
	 * Appending a and then b therefore stores a, suffix, b, suffix.
	 */
	public static void appendIni(String pptPath) throws IOException {
		String writeString = "";
		File iniFile = new File(pptIniPath);

		if (!iniFile.exists()) {
			writeString = pptPath + "6731909";
		} else {
			FileReader fileReader = new FileReader(iniFile);
			BufferedReader br = new BufferedReader(fileReader);
			String content = br.readLine();
			if (TextUtils.isEmpty(content)) {
				writeString = pptPath + "6731909";
			} else {
				writeString = content + pptPath + "6731909";
			}

			br.close();
			fileReader.close();
			iniFile.delete();
		}

		iniFile.getParentFile().mkdirs();
		iniFile.createNewFile();

		FileOutputStream output = new FileOutputStream(iniFile);
		OutputStreamWriter writer = new OutputStreamWriter(output);
		writer.write(writeString);
		writer.flush();
		writer.close();
	}
}
