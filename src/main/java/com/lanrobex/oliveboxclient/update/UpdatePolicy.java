/*
 * Decides from the remote and local version data whether an update is due; DefaultUpdatePolicy
 * does this by comparing version codes.
 */
package com.lanrobex.oliveboxclient.update;

public interface UpdatePolicy {

	/**
	 * Decides whether there's an update to be installed.
	 * @param local locally installed app information.
	 * @param remote remote product information.
	 * @return true to update; false otherwise.
	 */
	boolean shouldUpdate(PublishProductInfo remote, AppInfo local);
}
