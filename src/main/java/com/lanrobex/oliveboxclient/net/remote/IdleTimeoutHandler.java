/*
 * Closes the remote control channel after it has gone idle in both directions three times. It also
 * marks the RemoteConnection disconnected so the next send reconnects.
 */
package com.lanrobex.oliveboxclient.net.remote;

import com.lanrobex.oliveboxclient.util.AppLog;

import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.timeout.IdleState;
import org.jboss.netty.handler.timeout.IdleStateAwareChannelHandler;
import org.jboss.netty.handler.timeout.IdleStateEvent;

public class IdleTimeoutHandler extends IdleStateAwareChannelHandler {

    int idleCount = 0;
    private RemoteConnection connection;

    public IdleTimeoutHandler(RemoteConnection conn) {
        this.connection = conn;
    }

    @Override
    public void channelIdle(ChannelHandlerContext ctx, IdleStateEvent e) throws Exception {
        super.channelIdle(ctx, e);

        // Only ALL_IDLE events count; reader-only or writer-only idleness is ignored.
        if (e.getState() == IdleState.ALL_IDLE)
            idleCount++;

        // 空闲次数达到3次时断开连接
        if (idleCount == 3) {
            AppLog.logInfo("断开连接");
            e.getChannel().close();
            // Clearing the flag makes ensureConnected open a new channel on the next send.
            connection.markDisconnected();
        }
    }
}
