/*
 * Read-only accessors for Payload's optional data field and its presence flag.
 */
package com.lanrobex.oliveboxservice.protocols;

import com.google.protobuf.MessageOrBuilder;

public interface PayloadOrBuilder
  extends MessageOrBuilder
{
  public abstract boolean hasData();
  
  public abstract Data getData();
  
  public abstract DataOrBuilder getDataOrBuilder();
}
