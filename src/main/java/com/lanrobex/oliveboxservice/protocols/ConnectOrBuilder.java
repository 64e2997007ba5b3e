package com.lanrobex.oliveboxservice.protocols;

import com.google.protobuf.MessageOrBuilder;

/**
 * Implemented by Connect and its builder; the message has no fields of its own.
 */
public interface ConnectOrBuilder
  extends MessageOrBuilder
{
}
