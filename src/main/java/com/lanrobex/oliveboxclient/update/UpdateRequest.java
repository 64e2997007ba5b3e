/*
 * Names the service URI and the product id for one update check.
 */
package com.lanrobex.oliveboxclient.update;

import java.net.URI;
import java.util.UUID;

public interface UpdateRequest {
	/**
	 * @return the product id to get updated
	 */
	UUID getProductId();
	/**
	 * @return the update service URL
	 */
	URI getUri();
}
