/*
 * Keeps MouseActivity's inputShown flag and setInputVisible in step with a compound button's
 * checked state.
 */
package com.lanrobex.oliveboxclient.activity;

import android.widget.CompoundButton;

class KeyboardToggleListener implements CompoundButton.OnCheckedChangeListener {
	final MouseActivity activity;

	KeyboardToggleListener(MouseActivity activity) {
		this.activity = activity;
	}

	/**
	 * This fires both for user taps and for setChecked calls made in code.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The flag is stored first, so setInputVisible already sees the new state.
		activity.inputShown = isChecked;
		activity.setInputVisible(isChecked);
	}
}
