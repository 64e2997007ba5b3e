/*
 * The transport contract RemoteControl drives: start it, send messages to a host and port, receive
 * packets, manage listeners, and close it.
 */
package com.lanrobex.oliveboxclient;

import com.lanrobex.oliveboxclient.message.PeerMessage;
import com.lanrobex.oliveboxclient.message.ReceivedPacket;
import com.lanrobex.oliveboxclient.net.MessageListener;

import java.io.IOException;
import java.net.InetAddress;

public interface PacketTransport{
	boolean close();
	ReceivedPacket receivePacket() throws IOException;
	void sendPacket(PeerMessage pkt, InetAddress target, int port);
	void addListener(MessageListener listener);
	void removeListener(MessageListener listener);
	void start();
}
