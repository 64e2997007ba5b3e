/*
 * Record for type code 1791 whose read hands the stream to the Region constructor; the second
 * constructor builds the record around a Region that already exists.
 */
package com.lanrobex.metafile.format.records;

import com.lanrobex.metafile.io.RecordInput;
import com.lanrobex.metafile.record.BaseRecord;
import com.lanrobex.metafile.format.object.Region;

import java.io.IOException;

/**
 * The whole body is parsed by the Region constructor, and recLen is not used to bound how much
 * it reads.
 */
public class CreateRegionRecord extends BaseRecord {

	private Region region;

	public CreateRegionRecord() {
		super(1791);
	}

	public CreateRegionRecord(Region data) {
		this();
		this.region = data;
	}

	@Override
	public void read(RecordInput in, int recLen) throws IOException {
		// Each read replaces the region field, including one given to the constructor.
		region = new Region(in);
	}
}
