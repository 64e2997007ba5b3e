/*
 * Reads one point into the inherited PointRecord field and adds it to the scaled input's bounds.
 * MoveToRecord parses the same way but extends AnchorRecord and uses type code 532.
 */
package com.lanrobex.metafile.format.records;

import android.graphics.Point;

import com.lanrobex.metafile.io.RecordInput;
import com.lanrobex.metafile.io.ScaledRecordInput;
import com.lanrobex.metafile.record.shape.PointRecord;

import java.io.IOException;

public class LineToRecord extends PointRecord {

    public LineToRecord() {
        super(531);
    }

    @Override
    public void read(RecordInput input, int recLen) throws IOException {
		// Height comes first. Input must be a ScaledRecordInput, or the cast throws
		// ClassCastException.
		short heightSW = input.readShort();
		short widthSW = input.readShort();
		((ScaledRecordInput)input).registerPoint(widthSW, heightSW);
		// Point takes ints, so the signed shorts widen with their sign kept: 0xFFFF becomes -1,
		// not 65535.
		point = new Point(widthSW, heightSW);
    }
}
