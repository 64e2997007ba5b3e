/*
 * A single-method callback: returning true ends the polling, and returning false asks to be called
 * again.
 */
package com.lanrobex.oliveboxclient.activity;

/**
 * Polled by PollHandler every 10 ms until poll() returns true.
 */
interface Poller {
	boolean poll();
}
