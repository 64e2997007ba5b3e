/*
 * Turns the stored or detected address string into an InetAddress, so that an empty string and a
 * failed resolution both come back as null for callers to check.
 */
package com.lanrobex.oliveboxclient.util;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.net.http.NetUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * The phone's own address for the URLs it sends: setting local_address, else the first
 * non-loopback IPv4 address NetUtils finds, else null.
 */
public class NetworkAddresses {
	public static InetAddress getLocalIpv4Address() {
		String ip = OApplication.setting("local_address", NetUtils.getLocalIpAddress(true));
		if (ip == null || ip.length() == 0)
			return null;
		try {
			// For a numeric address string, getByName parses it without a name lookup.
			return InetAddress.getByName(ip);
		} catch (UnknownHostException e) {
			AppLog.logException(e);
			return null;
		}
	}
}
