/*
 * Parses a brush from a record's parameters: two unsigned words for style and colour usage, then
 * all remaining bytes as the bitmap, which toString reports only by its size.
 */
package com.lanrobex.metafile.format.object;

import com.lanrobex.metafile.io.RecordInput;

import java.io.IOException;

/**
 * A pattern brush object: its brush style, its colour usage and the bytes of its bitmap.
 */
public class PatternBrush {

    private int style;
    private int colorUsage;
    private byte[] bitmap;

    /** length is the byte count of the record's parameters. */
    public void read(RecordInput input, int length) throws IOException {
        style = input.readWord();
        colorUsage = input.readWord();
        // The two words take 4 bytes, so the bitmap gets the rest; a length of 100 yields 96
        // bytes.
        bitmap = input.readBytes(length - 4);
    }

    @Override
    public String toString() {
        // bitmap is null until read has run, so read must come first.
        return "PatternBrush style=" + style + " colorUsage=" + colorUsage + " bitmap=" + bitmap.length + " bytes";
    }
}
