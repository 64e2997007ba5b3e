/*
 * Pairs a drawn Path with the Paint used to draw it.
 */
package com.lanrobex.oliveboxclient.activity;

import android.graphics.Paint;
import android.graphics.Path;

public class PaintedPath {
    public Path path;
	public Paint paint;
}
