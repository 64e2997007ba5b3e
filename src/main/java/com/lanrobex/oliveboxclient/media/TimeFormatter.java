/*
 * Formats durations with format strings from the app's string resources, and formats timestamps
 * with fixed date patterns. Every call shares the same static StringBuilder, Formatter and
 * SimpleDateFormat objects, so calls must not overlap across threads.
 */
package com.lanrobex.oliveboxclient.media;

import android.content.Context;

import com.lanrobex.oliveboxclientforpersonal.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class TimeFormatter {
	private static final String DATE_TIME_PATTERN = "yyyy-MM-dd h:mm a";
	private static final String DATE_PATTERN = "yyyy-MM-dd";
	
	private static StringBuilder builder = new StringBuilder();
	private static Formatter formatter = new Formatter(builder,
			Locale.getDefault());
	private static final Object[] formatArgs = new Object[5];
	private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(DATE_TIME_PATTERN);
	private static SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN);
	
	public static String formatDuration(final Context context, long duration) {
		// The duration is in seconds; anything under 3600 uses the short format.
		String durationformat = context.getString(duration < 3600 ? R.string.durationformatshort
				: R.string.durationformatlong);

		
		// Clears the output of the previous call, because the formatter appends to this builder.
		builder.setLength(0);

		final Object[] timeArgs = formatArgs;
		// For 3725 seconds the arguments are 1, 62, 2, 3725 and 5; the chosen format string picks
		// which of them it uses.
		timeArgs[0] = duration / 3600;
		timeArgs[1] = duration / 60;
		timeArgs[2] = (duration / 60) % 60;
		timeArgs[3] = duration;
		timeArgs[4] = duration % 60;

		// The result is copied out as a String, so later calls do not change it.
		return formatter.format(durationformat, timeArgs).toString();
	}
	public static CharSequence formatDateTime(long milliseconds) {
		// The milliseconds count from the epoch and are shown in the default time zone.
		return dateTimeFormat.format(new Date(milliseconds));
	}
	
	public static CharSequence formatDate(long milliseconds) {
		return dateFormat.format(new Date(milliseconds));
	}
}
