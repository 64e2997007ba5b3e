/*
 * Logs the control channel's state changes, ignores inbound messages and reports channel closure
 * to RemoteConnection. An exception closes the channel, which leads to channelClosed. There
 * markDisconnected clears the connected flag so the next send opens a new connection.
 */
package com.lanrobex.oliveboxclient.net.remote;

import com.lanrobex.oliveboxclient.util.AppLog;

import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelEvent;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;

/**
 * 监听远程控制的handler
 */
public class RemoteControlHandler extends SimpleChannelUpstreamHandler {
    private volatile Channel channel;
    private RemoteConnection connection;

    public RemoteControlHandler(RemoteConnection conn) {
        this.connection = conn;
    }

    @Override
    public void handleUpstream(ChannelHandlerContext ctx, ChannelEvent e)
            throws Exception {
        if (e instanceof ChannelStateEvent) {
            AppLog.logInfo(e.toString());
        }
        // Passing the event on lets the superclass dispatch it to channelOpen, channelClosed and
        // the other callbacks.
        super.handleUpstream(ctx, e);
    }

    @Override
    public void channelOpen(ChannelHandlerContext ctx, ChannelStateEvent e)
            throws Exception {
        // Captured on the I/O thread; volatile so a read from another thread sees the latest
        // value.
        channel = e.getChannel();
        super.channelOpen(ctx, e);
    }

    /**
     * Inbound messages are dropped without being passed further up.
     */
    @Override
    public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) {
        // do nothing now.
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) {
        // Close the connection when an exception is raised.
        AppLog.logInfo("Unexpected exception from downstream."
                + e.getCause());
        e.getChannel().close();
    }

    @Override
    public void channelClosed(ChannelHandlerContext ctx, ChannelStateEvent e)
            throws Exception {
        AppLog.logInfo("RemoteControllHandler::channelClosed");
        connection.markDisconnected();
        super.channelClosed(ctx, e);
    }
}
