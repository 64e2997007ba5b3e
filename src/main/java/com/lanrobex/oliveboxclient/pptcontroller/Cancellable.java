/*
 * Lets a caller stop work in progress through one call, cancel.
 */
package com.lanrobex.oliveboxclient.pptcontroller;

/**
 * Single-method callback that cancels running work.
 */
public interface Cancellable {
	public void cancel();
}
