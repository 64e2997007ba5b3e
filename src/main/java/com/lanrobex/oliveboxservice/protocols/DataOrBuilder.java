package com.lanrobex.oliveboxservice.protocols;

import com.google.protobuf.MessageOrBuilder;

/**
 * Implemented by Data and its builder; the message has no fields of its own.
 */
public interface DataOrBuilder
  extends MessageOrBuilder
{
}
