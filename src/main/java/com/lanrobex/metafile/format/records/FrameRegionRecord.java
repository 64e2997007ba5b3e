/*
 * Record for type code 1065 holding a region index, a brush index and a frame width and height,
 * read from the stream or given to the constructor; it draws nothing.
 */
package com.lanrobex.metafile.format.records;

import com.lanrobex.metafile.io.RecordInput;
import com.lanrobex.metafile.record.BaseRecord;

import java.io.IOException;

public class FrameRegionRecord extends BaseRecord {

    private int region, brush, width, height;

    public FrameRegionRecord() {
        super(1065);
    }

    public FrameRegionRecord(int region, int brush, int width, int height) {
        this();
        this.region = region;
        this.brush = brush;
        this.width = width;
        this.height = height;
    }

    @Override
    public void read(RecordInput input, int recLen) throws IOException {
        // The object indexes use readWord and the size uses readSignedShort, in the order region,
        // brush, height, width.
        region = input.readWord();
        brush = input.readWord();
        // Unlike the indexes, the sizes are signed: bytes 0xFF 0xFF give -1 here, but 65535 from
        // readWord.
        height = input.readSignedShort();
        width = input.readSignedShort();
    }
}
