/*
 * Single-line TextView whose text scrolls as a marquee without end, whether or not it really holds
 * focus.
 */
package com.lanrobex.oliveboxclient.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class AlwaysMarqueeTextView extends TextView {

	public AlwaysMarqueeTextView(Context context) {
		super(context);
		init();
	}

	public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AlwaysMarqueeTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init(){
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		setSingleLine(true);
		setFocusable(true);
		setFocusableInTouchMode(true);
		// A repeat limit of -1 keeps the marquee scrolling indefinitely.
		setMarqueeRepeatLimit(-1);
	}

	/**
	 * TextView only scrolls a marquee while focused or selected, so always reporting focus keeps
	 * it moving even when another view has focus.
	 */
	@Override
	public boolean isFocused() {
		return true;
	}
}
