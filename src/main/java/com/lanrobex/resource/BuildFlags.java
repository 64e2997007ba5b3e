package com.lanrobex.resource;

/**
 * Build flag definition.
 */
public final class BuildFlags {

	/**
	 * Whether the current build is a debug build.
	 */
	public static final boolean DEBUG = false;
	
}
