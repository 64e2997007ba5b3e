/*
 * Static helpers for output files. The close methods close any number of streams and log and skip
 * failures. getPublicAppDir and generateFileName give a folder and a time-based name.
 * convertPcmToWav copies a raw 16-bit mono recording behind a header that wavHeader builds with
 * putInt.
 */
package com.lanrobex.oliveboxclient.util;

import android.content.Context;
import android.os.Environment;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stream and file helpers: quiet closing, the app's public folders, file names, PCM to WAV.
 */
public class FileStreams {

	public static void closeInputStreams(InputStream... streams) {
		closeAll(streams);
	}

	public static void closeOutputStreams(OutputStream... streams) {
		closeAll(streams);
	}

	/**
	 * Null arrays and null entries are skipped, and an IOException from one stream is only logged,
	 * so the remaining streams are still closed.
	 */
	private static void closeAll(Closeable[] streams) {
		if (streams == null)
			return;
		for (Closeable c : streams) {
			if (c != null) {
				try {
					c.close();
				} catch (IOException e) {
					AppLog.logException(e);
				}
			}
		}
	}

	/**
	 * &lt;external storage&gt;/OliveBox/&lt;name&gt;, made on demand; the app's own files folder when
	 * no external storage is mounted; null when it cannot be made.
	 */
	public static File getPublicAppDir(Context context, String name) {
		File root;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
			root = new File(Environment.getExternalStorageDirectory(), "OliveBox");
		else
			root = context.getFilesDir();
		File dir = new File(root, name);
		if (!dir.isDirectory() && !dir.mkdirs())
			return null;
		return dir;
	}

	/** A name from the current time, e.g. 20240101_120000_123.wav. */
	public static String generateFileName(String ext) {
		return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + "." + ext;
	}

	/** Writes pcm (16-bit mono little-endian) to wav behind a 44-byte RIFF header. */
	public static void convertPcmToWav(File pcm, File wav, int sampleRate, int bufferSize) {
		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			in = new FileInputStream(pcm);
			out = new FileOutputStream(wav);
			long dataLen = pcm.length();
			int channels = 1;
			// Bytes per second for 16-bit samples: at 44100 Hz mono this is 88200.
			long byteRate = 16L * sampleRate * channels / 8;
			out.write(wavHeader(dataLen, sampleRate, channels, byteRate));
			// The buffer is at least 1024 bytes, so a zero or negative bufferSize still copies.
			byte[] buf = new byte[Math.max(bufferSize, 1024)];
			int n;
			while ((n = in.read(buf)) != -1)
				out.write(buf, 0, n);
		} catch (IOException e) {
			// A failure is only logged, and whatever was already written to wav stays in place.
			AppLog.logException(e);
		} finally {
			closeInputStreams(in);
			closeOutputStreams(out);
		}
	}

	private static byte[] wavHeader(long dataLen, int sampleRate, int channels, long byteRate) {
		// The RIFF size counts everything after its own 8 bytes: the 36 remaining header bytes
		// plus the data.
		long riffLen = dataLen + 36;
		byte[] h = new byte[44];
		System.arraycopy("RIFF".getBytes(), 0, h, 0, 4);
		putInt(h, 4, riffLen);
		System.arraycopy("WAVEfmt ".getBytes(), 0, h, 8, 8);
		putInt(h, 16, 16);
		// Only the low byte of each two-byte field is set, and the high bytes stay 0 from array
		// creation. The fields set here are format 1 (PCM), the channel count, block align
		// channels * 2, and 16 bits per sample.
		h[20] = 1;
		h[22] = (byte) channels;
		putInt(h, 24, sampleRate);
		putInt(h, 28, byteRate);
		h[32] = (byte) (channels * 2);
		h[34] = 16;
		System.arraycopy("data".getBytes(), 0, h, 36, 4);
		putInt(h, 40, dataLen);
		return h;
	}

	private static void putInt(byte[] h, int at, long v) {
		// Little-endian: 88200 (0x15888) is stored as 88 58 01 00.
		for (int i = 0; i < 4; i++)
			h[at + i] = (byte) (v >> (8 * i));
	}
}
