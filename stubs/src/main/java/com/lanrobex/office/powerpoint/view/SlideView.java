// Stand-in for the PowerPoint engine: one slide, drawn as a plain white page with its number and text lines.
package com.lanrobex.office.powerpoint.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

public class SlideView {
	final int number;
	final List<String> lines;
	final int width;
	final int height;

	SlideView(int number, List<String> lines, int width, int height) {
		this.number = number;
		this.lines = lines;
		this.width = width;
		this.height = height;
	}

	void draw(Canvas canvas, int w, int h) {
		canvas.drawColor(Color.WHITE);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLACK);
		float size = h / 14f;
		paint.setTextSize(size);
		float y = size * 2;
		for (String line : lines) {
			canvas.drawText(line, size, y, paint);
			y += size * 1.5f;
		}
		paint.setTextSize(size / 2);
		canvas.drawText(String.valueOf(number), w - size * 1.5f, h - size / 2, paint);
	}
}
