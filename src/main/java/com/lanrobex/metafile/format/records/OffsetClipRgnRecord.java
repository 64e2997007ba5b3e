package com.lanrobex.metafile.format.records;

import com.lanrobex.metafile.io.RecordInput;
import com.lanrobex.metafile.record.BaseRecord;

import java.io.IOException;

public class OffsetClipRgnRecord extends BaseRecord {

	private int s1, s2;

	public OffsetClipRgnRecord() {
		super(544);
	}

	public OffsetClipRgnRecord(int s1, int s2) {
		this();
		this.s1 = s1;
		this.s2 = s2;
	}

	@Override
	public void read(RecordInput input, int recLen) throws IOException {
		// s1 is read before s2, and recLen is not consulted.
		s1 = input.readInt16();
		s2 = input.readInt16();
	}

}
