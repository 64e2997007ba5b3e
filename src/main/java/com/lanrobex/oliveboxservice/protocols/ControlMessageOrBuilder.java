/*
 * Lets code read a ControlMessage or its Builder through one type; in both implementations, the
 * OrBuilder getters return the same objects as the plain getters.
 */
package com.lanrobex.oliveboxservice.protocols;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only accessors for version, session and payload. Each getter pairs with a has* method that
 * reports whether the field was set.
 */
public interface ControlMessageOrBuilder
  extends MessageOrBuilder
{
  public abstract boolean hasVersion();
  
  public abstract int getVersion();
  
  public abstract boolean hasSession();
  
  public abstract Session getSession();
  
  public abstract SessionInfoOrBuilder getSessionOrBuilder();
  
  public abstract boolean hasPayload();
  
  public abstract Payload getPayload();
  
  public abstract PayloadOrBuilder getPayloadOrBuilder();
}
