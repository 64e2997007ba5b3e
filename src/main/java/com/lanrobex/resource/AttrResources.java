/*
 * Holds a single integer id, for move_drawable.
 */
package com.lanrobex.resource;

/**
 * Resource ids.
 */
public final class AttrResources {

	public static final int move_drawable = 2130771968;
					}
