/*
 * Does nothing at all: it reads none of its body and draws nothing, so a record slot can be filled
 * without any effect.
 */
package com.lanrobex.metafile.format.records;

import com.lanrobex.metafile.render.RecordHandler;
import com.lanrobex.metafile.render.RenderContext;
import com.lanrobex.metafile.io.RecordInput;
import com.lanrobex.metafile.record.BaseRecord;

public class NoOpRecord extends BaseRecord implements RecordHandler {

	public NoOpRecord() {
		// Passes 0 where PathOpRecord passes 1574 to the same base constructor.
		super(0);
	}

	@Override
	public void render(RenderContext handler) {
		// No-op
	}

	/**
	 * Reads nothing from input, whatever recLen says.
	 */
	@Override
	public void read(RecordInput input, int recLen) {
		// No-op
	}
}
