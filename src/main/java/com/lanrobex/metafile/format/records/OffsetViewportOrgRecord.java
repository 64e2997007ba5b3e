/*
 * Record for type code 529 storing two signed 16-bit offsets, with y before x in the stream.
 */
package com.lanrobex.metafile.format.records;

import com.lanrobex.metafile.io.RecordInput;
import com.lanrobex.metafile.record.BaseRecord;

import java.io.IOException;

public class OffsetViewportOrgRecord extends BaseRecord {

    private int xOffset, yOffset;

    public OffsetViewportOrgRecord() {
        super(529);
    }

    /**
     * This constructor takes x first, while read takes y first, so arguments must not be passed in
     * stream order.
     */
    public OffsetViewportOrgRecord(int xOffset, int yOffset) {
        this();
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public void read(RecordInput input, int recLen) throws IOException {
        // Both offsets use readSignedShort; the record stores y before x.
        yOffset = input.readSignedShort();
        xOffset = input.readSignedShort();
    }
}
