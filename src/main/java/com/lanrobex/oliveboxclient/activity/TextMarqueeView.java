/*
 * Text view that always reports itself focused and ignores focus changes. Text set to marquee
 * scrolling therefore keeps scrolling while another view holds real focus.
 */
package com.lanrobex.oliveboxclient.activity;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextMarqueeView extends TextView{

	public TextMarqueeView(Context context) {
		super(context);
	}

	public TextMarqueeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TextMarqueeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean isFocused() {
		// Returning true on every call is what keeps the view in its focused state for marquee
		// purposes.
		return true;
	}

	// Ignore focus changes so the marquee keeps running
	@Override
	protected void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {
	}
}
