/*
 * Record for type code 1352 that reads a 16-bit mode, a colour and a point, and draws nothing; the
 * four-argument constructor sets the same fields directly.
 */
package com.lanrobex.metafile.format.records;

import com.lanrobex.metafile.io.RecordInput;
import com.lanrobex.metafile.record.BaseRecord;
import com.lanrobex.metafile.format.object.ColorRef;

import java.io.IOException;

public class ExtFloodFillRecord extends BaseRecord {

	private int mode;
	private ColorRef color;
	private int x, y;

	public ExtFloodFillRecord() {
		super(1352);
	}

	public ExtFloodFillRecord(int mode, ColorRef color, int x, int y) {
		this();
		this.mode = mode;
		this.color = color;
		this.x = x;
		this.y = y;
	}

	@Override
	public void read(RecordInput input, int recLen) throws IOException {
		// The order is fixed: mode, then ColorRef reads its own bytes, then y and x.
		mode = input.readInt16();
		color = new ColorRef(input);
		y = input.readInt16();
		// The parameters span 10 bytes: mode at 0, the four colour bytes at 2, y at 6 and x at 8;
		// recLen is not checked against this.
		x = input.readInt16();
	}
}
