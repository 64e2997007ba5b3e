/*
 * Base for queries that render themselves as JSON text; subclasses or QueryParser set type.
 */
package com.lanrobex.oliveboxclient.media;

public abstract class Query {
		
	protected QueryType type;
	
	public abstract String toJson();
		
	public void reset() {
			
	}
		
}
