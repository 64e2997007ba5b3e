/*
 * Keeps one process-wide Netty client connection to the box's control port and sends protobuf
 * mouse and key events over it. Each send calls ensureConnected, which blocks in connect whenever
 * the connected flag is false. The event is then wrapped in a Session inside a ControlMessage and
 * written to the channel. The pipeline handlers clear the flag through markDisconnected when the
 * channel closes or idles out, and disconnect drops the bootstrap, so the next send rebuilds it
 * and reconnects.
 */
package com.lanrobex.oliveboxclient.net.remote;

import android.os.Handler;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.util.AppLog;
import com.lanrobex.oliveboxservice.protocols.ControlMessage;
import com.lanrobex.oliveboxservice.protocols.KeyAction;
import com.lanrobex.oliveboxservice.protocols.KeyCode;
import com.lanrobex.oliveboxservice.protocols.KeyEvent;
import com.lanrobex.oliveboxservice.protocols.MouseAction;
import com.lanrobex.oliveboxservice.protocols.MouseEvent;
import com.lanrobex.oliveboxservice.protocols.Session;

import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;
import org.jboss.netty.util.HashedWheelTimer;
import org.jboss.netty.util.Timer;

/**
 * 控制发送通道
 */
public class RemoteConnection {
    /**
     * Fixed control port, handed to OApplication.setting together with the control_port key.
     */
    private static final int port = 8819; // 固定的
    private static RemoteConnection instance = null;
    private ChannelFuture connectFuture;
    private ClientBootstrap bootstrap;
    /**
     * Set only from a connect attempt's result; cleared by reset and markDisconnected.
     */
    private boolean connected = false;
    private Handler statusHandler = null;
    private Timer timer;
    private String host;

    private RemoteConnection(String host) {
        timer = new HashedWheelTimer();
        this.host = host;
        configureBootstrap();
    }

    /**
     * Returns the single instance, creating it for the first address. A different address
     * disconnects the old channel and swaps host, so the following send connects to the new box.
     */
    public static RemoteConnection getInstance(String ip) {
        if (instance == null) {
            instance = new RemoteConnection(ip);
        } else if (!instance.host.equals(ip)) {
            // 换了盒子: 断开旧连接, 下次发送时连接新地址
            instance.disconnect();
            instance.host = ip;
        }
        return instance;
    }

    private void configureBootstrap() {
        bootstrap = new ClientBootstrap(new NioClientSocketChannelFactory(
                Executors.newCachedThreadPool(),
                Executors.newCachedThreadPool()));

        bootstrap.setPipelineFactory(new RemotePipelineFactory(this,
                timer));
        bootstrap.setOption("child.tcpNoDelay", true);
        bootstrap.setOption("child.keepAlive", true);
        bootstrap.setOption("reuseAddress", true);

        // 设置空闲连接时间
        bootstrap.setOption("allIdleTime", "100");

    }

    public void setStatusHandler(Handler h) {
        this.statusHandler = h;
    }

    /**
     * Synchronized with disconnect, so a connect can't take the bootstrap that a disconnect running
     * on another thread is about to release.
     */
    public synchronized boolean connect() {
        // A prior disconnect or reset leaves bootstrap null, so it is rebuilt here with fresh
        // thread pools.
        if (bootstrap == null) {
            configureBootstrap();
        }
        // Start the connection attempt.
        connectFuture = bootstrap.connect(new InetSocketAddress(host,
                OApplication.setting("control_port", port)));
        // Blocks the calling thread until the attempt succeeds or fails; the flag takes the
        // outcome.
        connectFuture.awaitUninterruptibly();
        connected = connectFuture.isSuccess();
        return connected;
    }

    public void shutdown() {
        connectFuture.awaitUninterruptibly();
        connectFuture.getChannel().close().awaitUninterruptibly();
        bootstrap.releaseExternalResources();
        reset();
    }

    /**
     * 关闭连接并释放线程池; 下次发送时重新连接
     */
    public synchronized void disconnect() {
        ClientBootstrap oldBootstrap = bootstrap;
        if (connectFuture != null && connectFuture.getChannel().isOpen()) {
            connectFuture.getChannel().close().awaitUninterruptibly();
        }
        if (oldBootstrap != null) {
            oldBootstrap.releaseExternalResources();
        }
        reset();
    }

    private boolean ensureConnected() {
        if (connected)
            return true;
        else
            return connect();
    }

    public boolean sendMouseEvent(MouseAction action, int x, int y) {
        if (!ensureConnected())
            return false;
        MouseEvent cmd = MouseEvent.newBuilder().setAction(action).setX(x)
                .setY(y).build();
        // Each event travels as a KeyEvent or MouseEvent inside a Session inside a ControlMessage,
        // the one type written to the channel.
        Session event = Session.newBuilder().setMouseEvent(cmd)
                .build();
        ControlMessage msg = ControlMessage.newBuilder().setSession(event).build();

        return writeMessage(msg);
    }

    public boolean sendKeyEvent(KeyAction action, KeyCode code) {
        if (!ensureConnected())
            return false;
        KeyEvent keyEvent = KeyEvent.newBuilder().setAction(action).setCode(code).build();
        Session event = Session.newBuilder().setKeyEvent(keyEvent)
                .build();
        ControlMessage msg = ControlMessage.newBuilder().setSession(event).build();
        return writeMessage(msg);
    }

    private boolean writeMessage(ControlMessage msg) {
        try {
            // Netty queues the write, so true means only that no exception was thrown, not that
            // the box received it.
            connectFuture.getChannel().write(msg);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public void reconnect() {
        AppLog.logInfo("正在测试重新连接");
        if (connectFuture.getChannel() == null && bootstrap == null) {
            connect();
        }
    }

    /**
     * 重置连接
     */
    public void reset() {
        // connectFuture is left in place; because connected is now false, ensureConnected replaces
        // it before any further write.
        connected = false;
        bootstrap = null;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Called from pipeline handlers on close or idle timeout; it leaves the bootstrap intact, so
     * the next connect reuses its thread pools.
     */
    public void markDisconnected() {
        this.connected = false;
    }


}
