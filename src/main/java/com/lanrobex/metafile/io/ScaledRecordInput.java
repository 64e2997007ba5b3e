/*
 * Extends RecordInput with a running bounding rectangle that records grow by calling
 * registerPoint; the rectangle spans every point registered through this one input.
 */
package com.lanrobex.metafile.io;

import android.graphics.Rect;

import java.io.InputStream;

/**
 * A record input that also collects the bounds of the points the records register, so that the
 * picture can be scaled to its drawing area.
 */
public class ScaledRecordInput extends RecordInput {

    private Rect bounds;

    public ScaledRecordInput(InputStream in) {
        super(in);
    }

    public void registerPoint(short x, short y) {
        if (bounds == null) {
            // The first point gives a zero-size rectangle, which union then stretches: (5,3) then
            // (-2,7) give left -2, top 3, right 5, bottom 7.
            bounds = new Rect(x, y, x, y);
        } else {
            bounds.union(x, y);
        }
    }

    /** The smallest rectangle holding every registered point, or null before the first. */
    public Rect getBounds() {
        return bounds;
    }
}
