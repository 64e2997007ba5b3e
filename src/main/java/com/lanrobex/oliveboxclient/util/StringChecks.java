package com.lanrobex.oliveboxclient.util;

public class StringChecks {

    public static boolean hasMultiByteChars(String string) {
        return string.getBytes().length != string.length();
    }
}
