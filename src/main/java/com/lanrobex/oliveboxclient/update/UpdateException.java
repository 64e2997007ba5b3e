/*
 * Checked exception for any failed update check; UpdateApiClient wraps the underlying exception
 * with the Throwable constructor, so getCause returns the original failure.
 */
package com.lanrobex.oliveboxclient.update;

public class UpdateException  extends Exception {

	private static final long serialVersionUID = -3961695594524232324L;

	public UpdateException() {
		super();
	}

	public UpdateException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public UpdateException(String detailMessage) {
		super(detailMessage);
	}

	public UpdateException(Throwable throwable) {
		super(throwable);
	}


}
