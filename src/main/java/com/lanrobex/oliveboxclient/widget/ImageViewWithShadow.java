/*
 * Reserves an extra strip of right and bottom padding in the constructor, and in onDraw paints two
 * translucent bars into that strip before the image itself is drawn.
 */
package com.lanrobex.oliveboxclient.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws a soft grey shadow along its right and bottom edges, under the image.
 */
public class ImageViewWithShadow extends ImageView {
	private static final int SHADOW_PX = 4;
	private final Paint shadowPaint = new Paint();

	public ImageViewWithShadow(Context context) {
		this(context, null);
	}

	public ImageViewWithShadow(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ImageViewWithShadow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Black at alpha 80 of 255, roughly 31 percent opacity.
		shadowPaint.setColor(Color.argb(80, 0, 0, 0));
		// The added padding keeps the image out of the shadow strip; a later setPadding call
		// replaces it.
		setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + SHADOW_PX, getPaddingBottom() + SHADOW_PX);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth(), h = getHeight();
		// Bottom bar spans x = 8 to the right edge over the last 4 px; starting at twice SHADOW_PX
		// leaves the corner under the image's left side clear.
		canvas.drawRect(SHADOW_PX * 2, h - SHADOW_PX, w, h, shadowPaint);
		// Right bar runs from y = 8 down to h - 4, so it stops where the bottom bar begins and the
		// two never overlap.
		canvas.drawRect(w - SHADOW_PX, SHADOW_PX * 2, w, h - SHADOW_PX, shadowPaint);
		// The image is drawn after the bars, so it sits on top of them.
		super.onDraw(canvas);
	}
}
