/*
 * Creates and releases AudioRecord instances for the microphone. They all share one sample rate
 * and one buffer size, held in static fields computed when the class loads.
 */
package com.lanrobex.oliveboxclient.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * The microphone recorder: 16-bit mono PCM at AppConstants.sampleRate.
 */
public class AudioRecorder {
	public static int sampleRate = AppConstants.sampleRate;
	/**
	 * getMinBufferSize returns a negative error code when the parameters are not supported;
	 * createAudioRecord then substitutes 4096.
	 */
	public static int bufferSize = AudioRecord.getMinBufferSize(sampleRate,
			AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

	public static AudioRecord createAudioRecord() {
		if (bufferSize <= 0)
			bufferSize = 4096;
		return new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
	}

	public static void releaseRecord(AudioRecord record) {
		if (record == null)
			return;
		// stop throws IllegalStateException on a record that was never initialized; the exception
		// is logged so that release still runs.
		try {
			record.stop();
		} catch (IllegalStateException e) {
			AppLog.logException(e);
		}
		record.release();
	}
}
