/*
 * Holds integer ids for animation resources as named constants, so code refers to each animation
 * by name; the class has no behaviour and is only read.
 */
package com.lanrobex.resource;

/**
 * Animation resource ids.
 */
public final class AnimResources {

	/**
	 * The values are not in name or line order, so when moving or adding lines keep each name
	 * paired with its own value.
	 */
	public static final int fade_in = 2130968576;
	public static final int slide_right_in = 2130968598;
	public static final int slide_right_out = 2130968599;
	public static final int slide_left_in = 2130968595;
	public static final int slide_left_out = 2130968596;
	public static final int in_righttoleft = 2130968578;
	public static final int out_righttoleft = 2130968588;
	public static final int in_lefttoright = 2130968577;
	public static final int out_lefttoright = 2130968587;
	public static final int scan_animation = 2130968589;
	public static final int loading = 2130968581;
	public static final int mouse_edit_in_up = 2130968583;
	public static final int mouse_edit_out_down = 2130968584;
	public static final int mouse_keyboard_in_up = 2130968585;
	public static final int mouse_keyboard_out_down = 2130968586;
	public static final int loading_page = 2130968582;
	public static final int slide_in_up = 2130968594;
	public static final int slide_out_down = 2130968597;
	public static final int slide_title_in_up = 2130968600;
	public static final int slide_title_out_down = 2130968601;
	/**
	 * The double underscore in these four names is part of each name and must be kept in every
	 * reference.
	 */
	public static final int slide__next_in = 2130968590;
	public static final int slide__next_out = 2130968591;
	public static final int slide__prev_in = 2130968592;
	public static final int slide__prev_out = 2130968593;
	public static final int left_functionalzone_in = 2130968579;
	public static final int left_functionalzone_out = 2130968580;
	
}
