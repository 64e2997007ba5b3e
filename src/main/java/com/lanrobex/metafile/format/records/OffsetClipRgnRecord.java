/*
 * Record for type code 544 with two signed 16-bit offsets, which it stores without drawing
 * anything.
 */
package com.lanrobex.metafile.format.records;

import com.lanrobex.metafile.io.RecordInput;
import com.lanrobex.metafile.record.BaseRecord;

import java.io.IOException;

public class OffsetClipRgnRecord extends BaseRecord {

	private int yOffset, xOffset;

	public OffsetClipRgnRecord() {
		super(544);
	}

	/**
	 * The constructor takes y first, matching the stream; OffsetViewportOrgRecord's constructor
	 * takes x first instead.
	 */
	public OffsetClipRgnRecord(int yOffset, int xOffset) {
		this();
		this.yOffset = yOffset;
		this.xOffset = xOffset;
	}

	@Override
	public void read(RecordInput input, int recLen) throws IOException {
		// yOffset is read before xOffset, and recLen is not consulted.
		yOffset = input.readInt16();
		xOffset = input.readInt16();
	}

}
