/*
 * Two consecutive int id constants under fixed names; neither is computed at run time.
 */
package com.lanrobex.resource;

/**
 * Resource ids.
 */
public final class ArrayResources {

	/**
	 * Inlined at compile time; a changed id takes effect only after its users are recompiled.
	 */
	public static final int pptcontent_suffix = 2131427328;
	public static final int ppt_image_quality = 2131427329;
					}
