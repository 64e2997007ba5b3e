/*
 * Reads one path operation code plus a length-prefixed byte block, then applies that operation to
 * the shared RenderContext path state when rendered. read must run before render, since pathOp is
 * only set there.
 */
package com.lanrobex.metafile.format.records;

import android.graphics.Path;

import com.lanrobex.metafile.render.RenderContext;
import com.lanrobex.metafile.io.RecordInput;
import com.lanrobex.metafile.record.BaseRecord;
import com.lanrobex.metafile.format.type.PathOp;

import java.io.IOException;

/**
 * Record for path operations (begin path, end path, clip to path).
 * Each record holds one PathOp.
 */
public class PathOpRecord extends BaseRecord {

	private PathOp pathOp;
	private int dataLength;
	private byte data[];

	public PathOpRecord() {
		super(1574);
	}

	@Override
	public void render(RenderContext handler) {
		switch (pathOp) {
		case BEGIN_PATH:
			// Each BEGIN_PATH replaces any earlier path with a fresh empty one.
			handler.setInPath(true);
			handler.setPath(new Path());
			break;
		case END_PATH:
			handler.setInPath(false);
			// END_PATH only leaves path mode and appends the current figure; nothing is drawn
			// here.
			if (handler.getPath() != null) {
				if (handler.getFigure() != null) {
					handler.appendFigure(handler.getFigure());
				}
			}
			break;
		case CLIP_TO_PATH:
			// Unless the context keeps paths, the path is dropped after clipping, so a later
			// END_PATH or clip finds it null and skips its work.
			handler.prepareClip();
			if (handler.getPath() != null) {
				if (handler.getFigure() != null) {
					handler.appendFigure(handler.getFigure());
				}
				handler.getCanvas().clipPath(handler.getPath());
				if (!handler.isPathKept()) {
					handler.setPath(null);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void read(RecordInput input, int recLen) throws IOException {

		// The body is a word code, a word byte count, then that many bytes.
		pathOp = PathOp.fromCode(input.readWord());
		// data for path is not used so skip...
		dataLength = input.readWord();
		data = input.readBytes(dataLength);

	}

	@Override
	public String toString() {
		return super.toString() + " " + pathOp.name();
	}
}
