package com.lanrobex.oliveboxclient.net;

import com.lanrobex.oliveboxclient.PacketTransport;
import com.lanrobex.oliveboxclient.message.AuthPacket;
import com.lanrobex.oliveboxclient.message.BareMessage;
import com.lanrobex.oliveboxclient.message.ByteStringMessage;
import com.lanrobex.oliveboxclient.message.ItemMessage;
import com.lanrobex.oliveboxclient.message.JsonAckMessage;
import com.lanrobex.oliveboxclient.message.JsonResultMessage;
import com.lanrobex.oliveboxclient.message.LongMessage4169;
import com.lanrobex.oliveboxclient.message.PeerMessage;
import com.lanrobex.oliveboxclient.message.PlainMessage;
import com.lanrobex.oliveboxclient.message.ReceivedPacket;
import com.lanrobex.oliveboxclient.message.StringLongMessage;
import com.lanrobex.oliveboxclient.message.StringMessage;
import com.lanrobex.oliveboxclient.util.AppLog;

import java.io.IOException;
import java.net.InetAddress;

public class MessageReceiver extends UdpEndpoint implements PacketTransport, Runnable{

    private Thread thread = null;
    boolean running = true;
    // Static so that a restarted receiver (network change) keeps the registered listeners.
    private static ListenerList listeners = new ListenerList();

    @Override
    public void run() {

        Thread ct = Thread.currentThread();
        while (thread == ct) {
            Thread.yield();
            synchronized (lock) {
                if (!running)
                    break;
                ReceivedPacket p;
                try {
                    AppLog.logInfo("client recv msg ....");
                    p = receivePacket();
                    AppLog.logInfo("client recved msg finished from ====>"
                            + p.getPacket().getSocketAddress());
                } catch (IOException e) {
                    break;
                }
                if (p == null)
                    continue;
                if (listeners != null && !listeners.isEmpty())
                    handlePacket(p);
            }
        }
    }

    @Override
    public void start() {
        thread = new Thread(this);
        thread.start();
    }

    @Override
    public boolean close() {

        super.close();
        this.running = false;
        return true;
    }

    @Override
    public void addListener(MessageListener l) {

        AppLog.logInfo("addRecvMsgListener");
        listeners.add(l);
        AppLog.logInfo("addRecvMsgListener size >>>" + listeners.size());
    }

    @Override
    public void removeListener(MessageListener l) {

        listeners.remove(l);
    }

    public void handlePacket(ReceivedPacket p) {

        if (p.getPacket().getLength() < 12)
            return;
        dispatchMessage(p);
    }

    private void dispatchMessage(ReceivedPacket p) {

        PeerMessage m = null;
        byte[] data = p.getData();
        AppLog.logInfo("--------------------- recv start dump ---------------------");
        AppLog.logHexDump(data);
        AppLog.logInfo("--------------------- recv end dump---------------------");
        if (p.isType8208()) {
            m = StringMessage.decode(data);
        } else if (p.isType4135()) {
            m = PlainMessage.parse(data);
        } else if (p.isType4160()) {
            m = BareMessage.decode(data);
        } else if (p.isType4151()) {
            m = ItemMessage.parse(data);
        } else if (p.isType4102()) {
            m = AuthPacket.decode(data);
        } else if (p.isType4134()) {
            m = ByteStringMessage.parse(data);
        } else if (p.isType4169()) {
            m = LongMessage4169.fromBytes(data);
        } else if (p.isType4179()) {
            m = StringLongMessage.fromBytes(data);
        }else if (p.isType4182()) {
            m = JsonResultMessage.decode(data);
        } else if (p.isType4184()) {
            m = JsonAckMessage.decode(data);
        } else if (p.isAltType4182()) {
            m = JsonResultMessage.decode(data);
            AppLog.logInfo("AudioPlaybackProgressSyncReqMessage>>>>>>>>>>>>>>>>");
        }else{
            m = null;
        }
        if (null != m) {
            AppLog.logInfo("listener.onMsgRecv>>>>>>>>>>>>>>>>>>>>");
            // A snapshot: the UI thread may add or remove listeners meanwhile.
            for (MessageListener listener : listeners) {
                listener.onMessageReceived(m, p);
            }
        }
    }

    @Override
    public void sendPacket(PeerMessage m, InetAddress dest,int port) {

        sendBytes(m.toBytes(), dest,port);
    }

    @Override
    public ReceivedPacket receivePacket() throws IOException {

        synchronized (lock) {
            byte[] buf = new byte[1024];
            ReceivedPacket packet = new ReceivedPacket(buf,
                    buf.length);
            if (socket == null) {
                throw new IOException("Multicast socket has already been closed.");
            }
            socket.receive(packet.getPacket());
            packet.setTimestamp(System.currentTimeMillis());
            return packet;
        }
    }
}
