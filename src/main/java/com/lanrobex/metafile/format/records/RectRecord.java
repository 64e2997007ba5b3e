/*
 * Holds one rectangle's four edge coordinates, either passed to the constructor or read from a
 * record as four 16-bit values, under record type 1045.
 */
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
        // Chaining to this() sets the record type before the edges are stored.
        this();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * recLen is not consulted here, so exactly four 16-bit values are consumed.
     */
    @Override
    public void read(RecordInput input, int recLen) throws IOException {
        // The record stores bottom, right, top, left, the reverse of the constructor's order.
        bottom = input.readInt16();
        right = input.readInt16();
        top = input.readInt16();
        left = input.readInt16();
    }
}
