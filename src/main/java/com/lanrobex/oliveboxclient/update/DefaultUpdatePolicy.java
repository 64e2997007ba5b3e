/*
 * Decides that an update is due only when the remote version code is strictly greater than the
 * local one, so remote 5 against local 5 gives no update.
 */
package com.lanrobex.oliveboxclient.update;

public class DefaultUpdatePolicy implements UpdatePolicy {
	public DefaultUpdatePolicy() {
	}


	@Override
	public boolean shouldUpdate(PublishProductInfo remote, AppInfo local) {
		return remote.getVersionCode() > local.getVersionCode();
	}
	
	/**
	 * Creates a default update policy.
	 * @return the policy created.
	 */
	public static DefaultUpdatePolicy create() {
		return new DefaultUpdatePolicy();
	}
}
