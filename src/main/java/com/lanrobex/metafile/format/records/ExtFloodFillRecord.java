package com.lanrobex.metafile.format.records;

import com.lanrobex.metafile.io.RecordInput;
import com.lanrobex.metafile.record.BaseRecord;
import com.lanrobex.metafile.format.object.TextBody;

import java.io.IOException;

public class ExtFloodFillRecord extends BaseRecord {

	private int index;
	private TextBody body;
	private int width, height;

	public ExtFloodFillRecord() {
		super(1352);
	}

	public ExtFloodFillRecord(int index, TextBody text, int width, int height) {
		this();
		this.index = index;
		this.body = text;
		this.width = width;
		this.height = height;
	}

	@Override
	public void read(RecordInput input, int recLen) throws IOException {
		// The order is fixed: index, then TextBody reads its own bytes, then height (y) and width (x).
		index = input.readInt16();
		body = new TextBody(input);
		height = input.readInt16();
		width = input.readInt16();
	}
}
