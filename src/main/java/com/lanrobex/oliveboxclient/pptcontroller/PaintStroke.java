package com.lanrobex.oliveboxclient.pptcontroller;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * A line of the stroke.
 */
public class PaintStroke {

    /**
     * The paint property.
     */
    public Paint paint;
    /**
     * The path of the painting.
     */
    public Path path;
}
