/*
 * Record for type code 552 holding two object indexes, a region and a brush, which are read from
 * the stream or given to the constructor; it draws nothing.
 */
package com.lanrobex.metafile.format.records;

import com.lanrobex.metafile.io.RecordInput;
import com.lanrobex.metafile.record.BaseRecord;

import java.io.IOException;

public class FillRegionRecord extends BaseRecord {

    private int region, brush;

    public FillRegionRecord() {
        super(552);
    }

    public FillRegionRecord(int region, int brush) {
        this();
        this.region = region;
        this.brush = brush;
    }

    @Override
    public void read(RecordInput input, int recLen) throws IOException {
        // Both object indexes use readWord, region before brush, in the constructor's argument order.
        region = input.readWord();
        // readWord yields 0 to 65535, so neither index is ever negative.
        brush = input.readWord();
    }
}
