/*
 * Lets callers read a KeyEvent's fields in the same way from a built message or from a builder
 * still being filled.
 */
package com.lanrobex.oliveboxservice.protocols;

import com.google.protobuf.MessageOrBuilder;

/**
 * Accessors implemented by KeyEvent and its builder.
 */
public interface KeyEventOrBuilder
  extends MessageOrBuilder
{
  public abstract boolean hasAction();
  
  public abstract KeyAction getAction();
  
  public abstract boolean hasCode();
  
  public abstract KeyCode getCode();
}
