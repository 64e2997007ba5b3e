package com.lanrobex.metafile.format.records;

import com.lanrobex.metafile.io.RecordInput;
import com.lanrobex.metafile.record.BaseRecord;

import java.io.IOException;

public class RectRecord extends BaseRecord {

    private int left, top, right, bottom;

    public RectRecord() {
        super(1045);
    }

    public RectRecord(int left, int top, int right, int bottom) {
        this();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void read(RecordInput input, int recLen) throws IOException {
        // The order is left, top, right, bottom, matching the constructor's parameter order.
        left = input.readInt16();
        top = input.readInt16();
        right = input.readInt16();
        bottom = input.readInt16();
    }
}
