/*
 * Wraps a received UDP datagram. The constructor points a DatagramPacket at the caller's buffer, a
 * receive call fills it, and getData later copies the filled part and decodes the header from it.
 * The isType checks compare that header's type value, so getData or setHeader must run before any
 * of them, or they throw NullPointerException.
 */
package com.lanrobex.oliveboxclient.message;

import com.lanrobex.oliveboxclient.util.AppLog;
import java.net.DatagramPacket;
import java.net.InetAddress;

public class ReceivedPacket {

	/**
	 * Lazily filled copy of the received bytes; once non-null, getData returns it without
	 * re-reading the packet.
	 */
	public byte[] data = null;
	private Protocol header = null;
	private DatagramPacket packet;
	private long timestamp;

	/**
	 * buf is used directly as the receive buffer, and length caps how many bytes a receive may
	 * store in it.
	 */
	public ReceivedPacket(byte[] buf, int length) {
		this.packet = new DatagramPacket(buf, length);
	}

	public Protocol getHeader() {
		return header;
	}

	public void setHeader(Protocol header) {
		this.header = header;
	}

	public DatagramPacket getPacket() {
		return packet;
	}

	/**
	 * Copies only the first getLength bytes, so a 1500-byte buffer holding a 20-byte datagram
	 * gives a 20-byte copy. The header is parsed and logged once here, and later calls reuse the
	 * cached array even if the packet receives again.
	 */
	public byte[] getData() {
		if (this.data != null) {
			return this.data;
		} else {
			final DatagramPacket sp = getPacket();

			final int dataLength = sp.getLength();
			final byte[] tmp = sp.getData();
			this.data = new byte[dataLength];
			System.arraycopy(tmp, 0, this.data, 0, dataLength);
			this.header = PrimitiveDecoder.readHeader(this.data);
			AppLog.logInfo("header type = " + this.header.getValue());
			return this.data;
		}
	}

	public InetAddress getAddress() {
		return getPacket().getAddress();
	}

	/**
	 * Throws NullPointerException while the packet has no address, as before any receive.
	 */
	public String getHostAddress() {
		return getPacket().getAddress().getHostAddress();
	}

	public int getPort() {
		return getPacket().getPort();
	}

	public void setTimestamp(long ts) {
		this.timestamp = ts;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	public boolean isType4097() {
		return this.header.getValue() == 4097;
	}

	public boolean isType4099() {
		return this.header.getValue() == 4099;
	}

	public boolean isType4101() {
		return this.header.getValue() == 4101;
	}

	public boolean isType8217() {
		return this.header.getValue() == 8217;
	}

	public boolean isType4105() {
		return this.header.getValue() == 4105;
	}

	public boolean isType4113() {
		return this.header.getValue() == 4113;
	}

	public boolean isType4115() {
		return this.header.getValue() == 4115;
	}

	public boolean isType4117() {
		return this.header.getValue() == 4117;
	}

	public boolean isType4102() {
		return this.header.getValue() == 4102;
	}

	public boolean isType8208() {
		return this.header.getValue() == 8208;
	}

	public boolean isType4133() {
		return this.header.getValue() == 4133;
	}
	
	public boolean isType4134() {
		return this.header.getValue() == 4134;
	}

	public boolean isType4135() {
		return this.header.getValue() == 4135;
	}

	public boolean isType4144() {
		return this.header.getValue() == 4144;
	}

	public boolean isType4145() {
		return this.header.getValue() == 4145;
	}

	public boolean isType4160() {
		return this.header.getValue() == 4160;
	}

	public boolean isType4150() {
		return this.header.getValue() == 4150;
	}

	public boolean isType4151() {
		return this.header.getValue() == 4151;
	}

	/**
	 * Same test as isType4133.
	 */
	public boolean isAltType4133() {
		return this.header.getValue() == 4133;
	}

	public boolean isType4168() {
		return this.header.getValue() == 4168;
	}

	public boolean isType4169() {
		return this.header.getValue() == 4169;
	}

	public boolean isType4179() {
		return this.header.getValue() == 4179;
	}

	public boolean isType4180() {
		return this.header.getValue() == 4180;
	}

	public boolean isType4182() {
		return this.header.getValue() == 4182;
	}

	public boolean isType4184() {
		return this.header.getValue() == 4184;
	}

    public boolean isAltType4182() {
        return this.header.getValue() == 4182;
    }
}
