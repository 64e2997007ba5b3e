/*
 * Static wrappers that send messages to the Android log under one tag, at info, debug, error and
 * verbose levels.
 */
package com.lanrobex.oliveboxclient.util;

import android.util.Log;

public class AppLog {

    private static final String TAG = "OliveBoxClient";

    public static void logInfo(String message) {
        // String.valueOf lets a null message be logged as 'null'.
        Log.i(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logException(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void logHexDump(byte[] data) {
        if (data == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            // Masking with 0xff stops sign extension: byte -1 prints as 'ff', so {0x0a, -1} logs
            // '0a ff'.
            sb.append(String.format("%02x ", b & 0xff));
        }
        Log.v(TAG, sb.toString().trim());
    }
}
