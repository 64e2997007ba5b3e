package com.lanrobex.oliveboxservice.protocols;

import com.google.protobuf.MessageOrBuilder;

/**
 * Implemented by Footer and its builder; the message has no fields of its own.
 */
public interface FooterOrBuilder
  extends MessageOrBuilder
{
}
