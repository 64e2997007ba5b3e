package com.lanrobex.oliveboxservice.protocols;

import com.google.protobuf.MessageOrBuilder;

public interface SessionInfoOrBuilder
  extends MessageOrBuilder
{
  /**
   * In Session, the getters return the stored field even when the matching has* is false.
   */
  public abstract boolean hasHeader();
  
  public abstract KeyEvent getHeader();
  
  public abstract KeyEventOrBuilder getHeaderOrBuilder();
  
  public abstract boolean hasBody();
  
  public abstract MouseEvent getBody();
  
  public abstract MouseEventOrBuilder getBodyOrBuilder();
  
  public abstract boolean hasFooter();
  
  public abstract Footer getFooter();
  
  public abstract FooterOrBuilder getFooterOrBuilder();
  
  public abstract boolean hasSettings();
  
  public abstract Data getSettings();
  
  public abstract DataOrBuilder getSettingsOrBuilder();
  
  public abstract boolean hasMedia();
  
  public abstract Connect getMedia();
  
  public abstract ConnectOrBuilder getMediaOrBuilder();
}
