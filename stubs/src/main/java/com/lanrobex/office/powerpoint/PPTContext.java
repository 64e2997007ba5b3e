// Stand-in for the PowerPoint engine: the parsed deck (each slide's text lines and the page size in EMU).
package com.lanrobex.office.powerpoint;

import java.util.List;

public class PPTContext {
	public final List<List<String>> slides;
	public final int width;
	public final int height;

	PPTContext(List<List<String>> slides, int width, int height) {
		this.slides = slides;
		this.width = width;
		this.height = height;
	}
}
