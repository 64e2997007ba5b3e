/*
 * Splits the URL after its authority and encodes each path segment on its own, so the slashes
 * between segments survive.
 */
package com.lanrobex.oliveboxclient.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Percent-encodes the path of an http URL (spaces, non-ASCII), keeping scheme, host and slashes.
 */
public class UriEncoder {
	public static String encodeUri(String url) {
		int start = url.indexOf("://");
		// The search for the first slash starts after "://", or at index 0 if there is none; a URL
		// with no path comes back unchanged.
		start = url.indexOf('/', start < 0 ? 0 : start + 3);
		if (start < 0)
			return url;
		StringBuilder sb = new StringBuilder(url.substring(0, start));
		// Limit -1 keeps empty segments, so "/a//b/" yields "", "a", "", "b", "" and every slash
		// is rebuilt; the extra slash appended after the last segment is cut below.
		for (String part : url.substring(start).split("/", -1)) {
			sb.append(encodeSegment(part)).append('/');
		}
		sb.setLength(sb.length() - 1);
		return sb.toString();
	}

	private static String encodeSegment(String s) {
		// A segment containing % counts as already encoded; otherwise URLEncoder's + for space
		// becomes %20.
		if (s.indexOf('%') >= 0)
			return s;
		try {
			return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}
}
