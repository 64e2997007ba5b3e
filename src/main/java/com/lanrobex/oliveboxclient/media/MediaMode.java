/*
 * Has a single constant, so any MediaMode value is either NWT_B or null.
 */
package com.lanrobex.oliveboxclient.media;

/**
 * How media reach the box; RemoteControl.mode starts at NWT_B (the box fetches from the phone's
 * HTTP server).
 */
public enum MediaMode {
	NWT_B
}
