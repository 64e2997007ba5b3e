/*
 * Attribute id arrays paired with index constants; each index is 0 because each array holds one
 * attribute.
 */
package com.lanrobex.resource;

public final class StyleableRes {
	
	public static final int[] Gallery1={android.R.attr.galleryItemBackground};
	public final static int Gallery1_android_galleryItemBackground=0;
	
	public static final int[] MoveTabAnimation = { 
		0x7f010000 
	};
	public final static int MoveTabAnimation_move_drawable = 0;
	
}
