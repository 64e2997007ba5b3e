package com.lanrobex.oliveboxclient.net;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.util.AppLog;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class UdpEndpoint {

    protected DatagramSocket socket = null;
    protected Object lock = new Object();
    
    public UdpEndpoint() {
        this.openBoundSocket();
    }
    public DatagramSocket getSocket() {
        return socket;
    }
    @Override
    protected void finalize() {
        this.close();
    }

    public DatagramSocket getCurrentSocket() {
        return socket;
    }

    public boolean openSocket() {

        boolean ret = true;
        this.close();
        try {
            socket = new DatagramSocket(OApplication.setting("phone_port", 12344));
            socket.setBroadcast(true);
            socket.setReuseAddress(true);
        } catch (Exception e) {
            AppLog.logException(e);
            ret = false;
        }
        return ret;
    }

    public boolean openBoundSocket() {

        boolean ret = true;
        this.close();
        try {
            socket = new DatagramSocket(null);
            socket.setBroadcast(true);
            socket.setReuseAddress(true);
            InetSocketAddress socketAddress = new InetSocketAddress(OApplication.setting("phone_port", 12344));
            socket.bind(socketAddress);
        } catch (Exception e) {
            AppLog.logException(e);
            ret = false;
        }
        return ret;
    }

    // Closes the socket if open; returns false if closing failed.
    public boolean close() {
        boolean ret = true;
        if (null != socket) {
            try {
                socket.close();
                socket = null;
            } catch (Exception e) {
                AppLog.logException(e);
                ret = false;
            }
        }
        return ret;
    }

    public boolean sendText(String s, InetAddress dest,int port) {

        return sendBytes(s.getBytes(), dest, port);
    }

    public boolean sendBytes(final byte[] data, final InetAddress dest,final int port) {

        Runnable r = new PacketSender(this, dest, data,
                port);
        Thread t = new Thread(r);
        t.start();

        return true;
    }
    
    public DatagramPacket receiveDatagram() throws IOException {
        byte[] buf = new byte[1024];
        DatagramPacket packet = new DatagramPacket(buf, buf.length);
        if (socket == null) {
            throw new IOException("socket has already been closed.");
        }
        socket.receive(packet);
        return packet;
    }
}
