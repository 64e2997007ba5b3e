/*
 * Pairs a drawn path with the paint used to draw it.
 */
package com.lanrobex.oliveboxclient.activity;

import android.graphics.Paint;
import android.graphics.Path;

public class PathStroke {
	public Path path;
	public Paint paint;
}
