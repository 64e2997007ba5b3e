/*
 * Reads one point into the inherited AnchorRecord field and adds it to the scaled input's bounds,
 * with the same layout as LineToRecord under type code 532 rather than 531.
 */
package com.lanrobex.metafile.format.records;

import android.graphics.Point;

import com.lanrobex.metafile.io.RecordInput;
import com.lanrobex.metafile.io.ScaledRecordInput;
import com.lanrobex.metafile.record.shape.AnchorRecord;

import java.io.IOException;

public class MoveToRecord extends AnchorRecord {

    public MoveToRecord() {
        super(532);
    }

    @Override
    public void read(RecordInput input, int recLen) throws IOException {
		// Same layout as LineToRecord: height, then width. The point is registered with the scaled
		// input before it is stored.
		short heightSW = input.readShort();
		short widthSW = input.readShort();
		((ScaledRecordInput)input).registerPoint(widthSW, heightSW);
		// As in LineToRecord, each read replaces any earlier point.
		point = new Point(widthSW, heightSW);
    }
}
