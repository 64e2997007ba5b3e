/*
 * Builds a new pipeline for each channel, and all of them share the RemoteConnection and the
 * Timer. Inbound events pass idleState, then idleTimeout, then the handler. Messages written
 * downstream pass protobufEncoder and then frameEncoder, so each is serialized and then given its
 * varint32 length prefix.
 */
package com.lanrobex.oliveboxclient.net.remote;

import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.handler.codec.protobuf.ProtobufEncoder;
import org.jboss.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import org.jboss.netty.handler.timeout.IdleStateHandler;
import org.jboss.netty.util.Timer;

/**
 * 控制通道的pipeline: 每个ControlMessage前加varint32长度; 空闲检测交给IdleTimeoutHandler
 */
public class RemotePipelineFactory implements ChannelPipelineFactory {
    // 空闲时间(秒), 与RemoteConnection的allIdleTime一致
    private static final int allIdleTime = 100;
    private RemoteConnection connection;
    private Timer timer;

    public RemotePipelineFactory(RemoteConnection conn, Timer timer) {
        this.connection = conn;
        this.timer = timer;
    }

    @Override
    public ChannelPipeline getPipeline() throws Exception {
        ChannelPipeline pipeline = Channels.pipeline();
        // Reader and writer idle times are 0, which turns them off. Only the all-idle event after
        // allIdleTime seconds is raised, for IdleTimeoutHandler next in line.
        pipeline.addLast("idleState", new IdleStateHandler(timer, 0, 0, allIdleTime));
        pipeline.addLast("idleTimeout", new IdleTimeoutHandler(connection));
        pipeline.addLast("frameEncoder", new ProtobufVarint32LengthFieldPrepender());
        pipeline.addLast("protobufEncoder", new ProtobufEncoder());
        pipeline.addLast("handler", new RemoteControlHandler(connection));
        return pipeline;
    }
}
