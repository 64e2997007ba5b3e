// Stand-in for the PowerPoint engine: holds the current slide and captures it as a bitmap about 1920*quality wide at the deck's proportions.
package com.lanrobex.office.powerpoint.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class PersentationView extends View {
	private volatile SlideView slide;

	public PersentationView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setContentView(SlideView slide) {
		this.slide = slide;
	}

	public Context getGraphicsContext() {
		return getContext();
	}

	public Bitmap getCapture(float quality) {
		SlideView current = slide;
		if (current == null) {
			return null;
		}
		int w = Math.max(1, (int) (1920 * quality));
		int h = Math.max(1, (int) ((long) w * current.height / current.width));
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		current.draw(new Canvas(bitmap), w, h);
		return bitmap;
	}
}
