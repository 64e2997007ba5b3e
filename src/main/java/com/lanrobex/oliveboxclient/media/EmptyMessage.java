/*
 * A message class with no fields and no behavior beyond its constructor.
 */
package com.lanrobex.oliveboxclient.media;

public class EmptyMessage {

	public EmptyMessage() {
	}

}
