package com.lanrobex.oliveboxclient.net.http;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import org.apache.http.conn.util.InetAddressUtils;

public class NetUtils {

	/**
	 * byte -> hex string Convert data to string data in 2-digit hex format。
	 */
	public static String toHex(final byte[] data) {
		StringBuilder strBuilder = new StringBuilder();
		int n = 0;
		// Each byte becomes two uppercase hex digits, so the output is twice the input length and
		// an empty array gives "". Example: byte -1 gives 255 + (-1) + 1 = 255, "FF"; byte 10
		// gives "0A".
		for (int i = 0; i < data.length; i++) {
			// unsigned byte value
			n = (int) data[i];
			// must >=0
			if (n < 0)
				n = 255 + n + 1;

			// convert to hex
			if (n < 16)
				strBuilder.append("0");
			strBuilder.append((Integer.toHexString(n)).toUpperCase());
		}
		return strBuilder.toString();
	}

	public static byte[] toUtf8Bytes(String str) {
		byte[] byUtf8text = null;
		try {
			// A null string throws inside the try and is caught, so the method returns null
			// instead of throwing.
			byUtf8text = str.getBytes("UTF-8");
		} catch (Exception ex) {
		}

		return byUtf8text;
	}

	public static String readTextFile(String src) throws IOException {
		boolean utf8 = false;
		// read the whole file into memory
		BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(src), 1024);

		try {
			// buffer
			ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream(1024);
			// read for init buffer
			byte[] buffer = new byte[1024];
			int bytesRead = 0;
			int total = 0;
			while (true) {
				bytesRead = inputStream.read(buffer);
				// check read result.
				if (bytesRead == -1)
					break;
				// check if utf-8 fix buffer[0]==0xEF && buffer[1]==0xBB &&
				// buffer[2]==0xBF
				if (total == 0 && buffer[0] == (byte) 0xEF && buffer[1] == (byte) 0xBB &&
						buffer[2] == (byte) 0xBF) {
					byteBuffer.write(buffer, 3, bytesRead - 3);
					utf8 = true;
				} else {
					// text content
					byteBuffer.write(buffer, 0, bytesRead);
				}
				// total only marks that the first chunk has passed, so the BOM is looked for at
				// the start of the file alone.
				total += bytesRead;
			}

			// Only a leading EF BB BF marker selects UTF-8, and those three bytes are left out;
			// any other file is decoded with the platform default charset.
			if (utf8)
				return new String(byteBuffer.toByteArray(), "UTF-8");
			else
				return new String(byteBuffer.toByteArray());
		} finally {
			// close quietly
			try {
				inputStream.close();
			} catch (Exception ex) {
			}

		}
	}

	/**
	 * 获取本地 IP地址
	 * 
	 * @param preferIPv4 true for the first IPv4 address, false for the first IPv6 address
	 * @return the first matching non-loopback address, or an empty string
	 */
	static public String getLocalIpAddress(boolean preferIPv4) {
		String ip = "";
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface
					.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
				for (InetAddress addr : addrs) {
					if (!addr.isLoopbackAddress()) {
						// Interfaces and addresses are scanned in enumeration order and the first
						// match is returned.
						String sAddr = addr.getHostAddress().toUpperCase();

						boolean isIPv4 = InetAddressUtils.isIPv4Address(sAddr);

						if (preferIPv4) {
							if (isIPv4) {
								return sAddr;
							}
						} else {
							if (!isIPv4) {
								// Example: "FE80::1%WLAN0" becomes "FE80::1".
								int delim = sAddr.indexOf('%'); // drop ip6 zone
																// suffix
								return delim < 0 ? sAddr : sAddr.substring(0, delim);
							}
						}
					}
				}
			}
		} catch (Exception e) {
		}
		// Reached when nothing matches or the enumeration throws, giving "".
		return ip;
	}
}
