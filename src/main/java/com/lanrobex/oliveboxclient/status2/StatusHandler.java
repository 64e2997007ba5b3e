/*
 * Contract each state object implements: a transition check and an entry hook.
 */
package com.lanrobex.oliveboxclient.status2;

public interface StatusHandler {
	/**
	 * 这个状态能否转到s
	 */
	public boolean accepts(ServerStatus status);

	/**
	 * 进入当一些前的转移结束时
	 */
	public void onEnter();

}
