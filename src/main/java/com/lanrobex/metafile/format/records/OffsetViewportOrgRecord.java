package com.lanrobex.metafile.format.records;

import com.lanrobex.metafile.io.RecordInput;
import com.lanrobex.metafile.record.BaseRecord;

import java.io.IOException;

public class OffsetViewportOrgRecord extends BaseRecord {

    private int scaleX, scaleY;

    public OffsetViewportOrgRecord() {
        super(529);
    }

    public OffsetViewportOrgRecord(int scaleX, int scaleY) {
        this();
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public void read(RecordInput input, int recLen) throws IOException {
        // Both factors use readSignedShort; the record stores y before x.
        scaleY = input.readSignedShort();
        scaleX = input.readSignedShort();
    }
}
