/*
 * Reads a colour from four bytes in the order red, green, blue and reserved. The reserved byte is
 * dropped, and the rest is kept as one ARGB int with full alpha for getColor and toString.
 */
package com.lanrobex.metafile.format.object;

import com.lanrobex.metafile.io.RecordInput;

import java.io.IOException;

/**
 * A ColorRef object: red, green, blue and a reserved byte.
 */
public class ColorRef {

    private final int color;

    public ColorRef(RecordInput input) throws IOException {
        int red = input.readByte();
        int green = input.readByte();
        int blue = input.readByte();
        input.readByte();
        // Each byte is 0 to 255, so the shifted values never overlap. For example, bytes 0x12,
        // 0x34 and 0x56 give 0xFF123456, and toString masks the alpha off to print "#123456".
        color = 0xFF000000 | red << 16 | green << 8 | blue;
    }

    /** The colour as an opaque ARGB int. */
    public int getColor() {
        return color;
    }

    @Override
    public String toString() {
        return String.format("#%06X", color & 0xFFFFFF);
    }
}
