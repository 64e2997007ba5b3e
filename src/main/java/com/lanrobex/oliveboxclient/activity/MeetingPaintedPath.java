/*
 * Holds a Path together with the Paint used to draw it; there is no logic.
 */
package com.lanrobex.oliveboxclient.activity;

import android.graphics.Paint;
import android.graphics.Path;

public class MeetingPaintedPath {
    public Path path;
	public Paint paint;
}
