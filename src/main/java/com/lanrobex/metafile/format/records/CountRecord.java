package com.lanrobex.metafile.format.records;

import com.lanrobex.metafile.io.RecordInput;
import com.lanrobex.metafile.record.BaseRecord;

import java.io.IOException;

public class CountRecord extends BaseRecord {

	private int count;

	public CountRecord() {
		// 0x012a is 298 in decimal.
		super(0x012a);
	}

	public CountRecord(int count) {
		this();
		this.count = count;
	}

	@Override
	public void read(RecordInput input, int recLen) throws IOException {
		count = input.readWord();
	}
}
