/*
 * Holds a network endpoint as an address, a host name and a port. equals compares only the
 * address, so two endpoints that differ only in host or port are equal.
 */
package com.lanrobex.oliveboxclient.media;

import java.net.InetAddress;

public class Endpoint {

	private InetAddress address;
	private String host;
	private int port;
	
	public Endpoint(InetAddress _address,String _host,int _port) {
		address = _address;
		host = _host;
		port =_port;
	}
	
	public InetAddress getAddress() {
		return address;
	}
	
	public String getHost() {
		return host;
	}
	
	@Override
	public boolean equals(Object _o) {
		if(this == _o) {
			return true;
		}
		
		if(_o == null || getClass() != _o.getClass()) {
			return false;
		}
		
		Endpoint e = (Endpoint)_o;
		
		return address.equals(e.address);
		
	}
	
	public int getPort() {
		return port;
	}
	
}
