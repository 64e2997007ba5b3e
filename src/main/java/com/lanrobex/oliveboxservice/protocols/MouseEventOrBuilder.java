/*
 * Read access shared by MouseEvent and its Builder: each has-method reports whether a field was
 * set, and each getter returns a default when it was not.
 */
package com.lanrobex.oliveboxservice.protocols;

import com.google.protobuf.MessageOrBuilder;

/**
 * Accessors implemented by MouseEvent and its builder.
 */
public interface MouseEventOrBuilder
  extends MessageOrBuilder
{
  public abstract boolean hasAction();
  
  public abstract MouseAction getAction();
  
  public abstract boolean hasX();
  
  public abstract int getX();
  
  public abstract boolean hasY();
  
  public abstract int getY();
}
