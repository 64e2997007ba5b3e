package com.lanrobex.metafile.format.records;

import com.lanrobex.metafile.io.RecordInput;
import com.lanrobex.metafile.record.BaseRecord;

import java.io.IOException;

public class FrameRegionRecord extends BaseRecord {

    private int x, y, width, height;

    public FrameRegionRecord() {
        super(1065);
    }

    public FrameRegionRecord(int x, int y, int width, int height) {
        this();
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public void read(RecordInput input, int recLen) throws IOException {
        // The position uses readWord and the size uses readSignedShort, in the order x, y, height,
        // width.
        x = input.readWord();
        y = input.readWord();
        height = input.readSignedShort();
        width = input.readSignedShort();
    }
}
