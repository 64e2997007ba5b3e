/*
 * Fixed pairing of a check URI and a product id; UpdateTask builds one, and UpdateApiClient posts
 * to its URI.
 */
package com.lanrobex.oliveboxclient.update;

import java.net.URI;
import java.util.UUID;

public class SimpleUpdateRequest implements UpdateRequest {
	private URI uri;
	private UUID productId;
	
	public SimpleUpdateRequest(URI uri, UUID productId) {
		super();
		this.uri = uri;
		this.productId = productId;
	}

	@Override
	public URI getUri() {
		return uri;
	}

	@Override
	public UUID getProductId() {
		return productId;
	}

}
