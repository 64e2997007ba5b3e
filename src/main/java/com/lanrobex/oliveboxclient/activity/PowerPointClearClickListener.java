/*
 * A click listener that reads PowerPointActivity's isPaintMode on each click, so it follows later
 * mode switches.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;

class PowerPointClearClickListener implements android.view.View.OnClickListener {
	final PowerPointActivity activity;
	
	/**
	 * Only the activity is held, not a canvas, so views replaced later are still reached.
	 */
	PowerPointClearClickListener(PowerPointActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Clears whichever canvas is active; isPaintMode picks the paint view over the slide view.
		if (activity.isPaintMode) {
			activity.paintView.clearAndSync();
		} else {
			activity.slideView.clearAllStrokes();
		}
	}
}
