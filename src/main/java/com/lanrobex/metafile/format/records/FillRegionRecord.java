package com.lanrobex.metafile.format.records;

import com.lanrobex.metafile.io.RecordInput;
import com.lanrobex.metafile.record.BaseRecord;

import java.io.IOException;

public class FillRegionRecord extends BaseRecord {

    private int centerX, centerY;

    public FillRegionRecord() {
        super(552);
    }

    public FillRegionRecord(int centerX, int centerY) {
        this();
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    public void read(RecordInput input, int recLen) throws IOException {
        // Both values use readWord, x before y, in the constructor's argument order.
        centerX = input.readWord();
        centerY = input.readWord();
    }
}
