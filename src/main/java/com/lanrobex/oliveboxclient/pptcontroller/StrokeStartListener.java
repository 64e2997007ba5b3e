package com.lanrobex.oliveboxclient.pptcontroller;

/**
 * Single-method callback for the start of a new stroke.
 */
public interface StrokeStartListener {
	public void onStrokeStart();
}
