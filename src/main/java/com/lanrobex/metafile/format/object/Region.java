/*
 * Reads a Region object from a RecordInput in one pass inside the constructor. It skips the header
 * words it does not keep, then builds the bounds and the per-scan rectangles that the getters
 * return.
 */
package com.lanrobex.metafile.format.object;

import android.graphics.Rect;

import com.lanrobex.metafile.io.RecordInput;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A Region object: its bounding rectangle and the rectangles its scans describe.
 */
public class Region {

    private final Rect bounds;
    private final List<Rect> rects = new ArrayList<Rect>();

    public Region(RecordInput input) throws IOException {
        input.readWord(); // nextInChain
        input.readWord(); // objectType
        input.readInt32(); // objectCount
        input.readWord(); // regionSize
        int scanCount = input.readWord();
        input.readWord(); // maxScan
        bounds = input.readRect();
        for (int i = 0; i < scanCount; i++) {
            int count = input.readWord();
            int top = input.readShort();
            int bottom = input.readShort();
            // Each scan holds count edge values, read as left/right pairs that share the scan's
            // top and bottom, so count 4 gives two rectangles.
            for (int j = 0; j < count / 2; j++) {
                int left = input.readShort();
                // The right edge is read inside the constructor call, after left, because Java
                // evaluates arguments from left to right.
                rects.add(new Rect(left, top, input.readShort(), bottom));
            }
            input.readWord(); // count2
        }
    }

    public Rect getBounds() {
        return bounds;
    }

    public List<Rect> getRects() {
        return rects;
    }

    @Override
    public String toString() {
        return "Region bounds=" + bounds + " rects=" + rects;
    }
}
