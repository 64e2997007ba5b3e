/*
 * Record holding a single region object index, read as an unsigned 16-bit word or set by the
 * constructor; it draws nothing and ignores recLen.
 */
package com.lanrobex.metafile.format.records;

import com.lanrobex.metafile.io.RecordInput;
import com.lanrobex.metafile.record.BaseRecord;

import java.io.IOException;

public class InvertRegionRecord extends BaseRecord {

	private int region;

	public InvertRegionRecord() {
		// 0x012a is 298 in decimal.
		super(0x012a);
	}

	public InvertRegionRecord(int region) {
		this();
		this.region = region;
	}

	@Override
	public void read(RecordInput input, int recLen) throws IOException {
		region = input.readWord();
	}
}
