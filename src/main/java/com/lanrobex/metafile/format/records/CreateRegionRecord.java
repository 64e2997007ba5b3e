package com.lanrobex.metafile.format.records;

import com.lanrobex.metafile.io.RecordInput;
import com.lanrobex.metafile.record.BaseRecord;
import com.lanrobex.metafile.format.object.ClientData;

import java.io.IOException;

/**
 * The whole body is parsed by the ClientData constructor, and recLen is not used to bound how much
 * it reads.
 */
public class CreateRegionRecord extends BaseRecord {

	private ClientData clientData;

	public CreateRegionRecord() {
		super(1791);
	}

	public CreateRegionRecord(ClientData data) {
		this();
		this.clientData = data;
	}

	@Override
	public void read(RecordInput in, int recLen) throws IOException {
		clientData = new ClientData(in);
	}
}
