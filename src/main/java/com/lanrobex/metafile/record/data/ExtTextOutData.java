/*
 * Mutable holder that ExtTextOutRecord.read fills through setters. Apart from getOptions, which
 * read checks for the rectangle flags, its contents leave only through toString.
 */
package com.lanrobex.metafile.record.data;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Arrays;

/**
 * The data of a positioned array record: its position, option flags, optional bounds, the bytes
 * and the x distances that go with them.
 */
public class ExtTextOutData {

    private Point position;
    private int options;
    /**
     * hasBounds is kept apart from bounds, and toString prints the rectangle only when it is true.
     */
    private boolean hasBounds;
    private Rect bounds;
    private byte[] data;
    /**
     * xPoints stays null when the record has no distances, and Arrays.toString then prints "null".
     */
    private int[] xPoints;

    public void setPosition(Point position) {
        this.position = position;
    }

    public void setOptions(int options) {
        this.options = options;
    }

    public int getOptions() {
        return options;
    }

    public void setHasBounds(boolean hasBounds) {
        this.hasBounds = hasBounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setXPoints(int[] xPoints) {
        this.xPoints = xPoints;
    }

    @Override
    public String toString() {
        return "ExtTextOutData position=" + position + " options=0x" + Integer.toHexString(options)
                + (hasBounds ? " bounds=" + bounds : "") + " data=" + Arrays.toString(data)
                + " xPoints=" + Arrays.toString(xPoints);
    }
}
