package com.lanrobex.oliveboxclient.net;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.util.AppLog;

import java.net.DatagramPacket;
import java.net.InetAddress;

class PacketSender implements Runnable {
    final UdpEndpoint owner;
    final InetAddress dest;
    final byte[] data;
    final int port;

    PacketSender(UdpEndpoint owner, InetAddress dest, byte[] data, int port)
    {
        this.owner = owner;
        this.dest = dest;
        this.data = data;
        this.port = port;
    }

    @Override
    public void run() {

        try 
        {
            InetAddress destination = dest;
            if (destination == null)
                destination = InetAddress.getByName(OApplication.setting("broadcast_address", "255.255.255.255"));
            int dstPort = port > 0 ? port : OApplication.setting("box_port", 12344);
            DatagramPacket packet = new DatagramPacket(data, 
                    data.length, destination, dstPort);

            if (owner.socket != null)
                owner.socket.send(packet);
        }
        catch(Exception e) {
            AppLog.logException(e);
        }
    }   
}
