/*
 * Record for type code 322 that parses a PatternBrush from its parameters and, when rendered, puts
 * that brush into the context's object table.
 */
package com.lanrobex.metafile.format.records;

import com.lanrobex.metafile.render.RenderContext;
import com.lanrobex.metafile.io.RecordInput;
import com.lanrobex.metafile.record.BaseRecord;
import com.lanrobex.metafile.format.object.PatternBrush;

import java.io.IOException;

public class DibCreatePatternBrushRecord extends BaseRecord {

	private PatternBrush brush;

	public DibCreatePatternBrushRecord() {
		super(322);
	}

	/**
	 * This must run after read, or a null brush is passed to the context.
	 */
	@Override
	public void render(RenderContext handler) {
		// Each call adds the brush again, so rendering the record twice fills two slots of the
		// table.
		handler.addObject(brush);
	}

	@Override
	public void read(RecordInput input, int length) throws IOException {
		// A new PatternBrush is made on each read, so reading again replaces the earlier contents.
		brush = new PatternBrush();
		// The full parameter length is passed on, and PatternBrush itself takes off the 4 bytes of
		// its two words.
		brush.read(input, length);
	}

	/**
	 * Before read has run, brush is null and this call throws.
	 */
	@Override
	public String toString() {
		return super.toString() + " " + brush.toString();
	}
}
