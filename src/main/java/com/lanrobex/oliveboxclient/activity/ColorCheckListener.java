/*
 * Sends a radio-group color choice to whichever drawing canvas the activity is using, chosen by
 * reading isPaintMode each time a check changes.
 */
package com.lanrobex.oliveboxclient.activity;

import android.graphics.Color;
import android.widget.RadioGroup;

import com.lanrobex.oliveboxclientforpersonal.R;

class ColorCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener{
	
	/**
	 * The activity is read on every event rather than copied, so a mode switch between checks
	 * sends the next color to the other canvas.
	 */
	final PowerPointActivity activity;
	
	ColorCheckListener(PowerPointActivity activity) {
		this.activity = activity;
	}

	/**
	 * The canvas chosen by isPaintMode must already exist on the activity when a color is checked,
	 * or the setter call throws.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only the active canvas gets the color, so switching isPaintMode later shows that
		// canvas's earlier color. Unmatched ids change nothing.
		if (checkedId == R.id.colorRed) {
			if (activity.isPaintMode) {
				activity.paintView.setCOLOR(Color.RED);
			} else {
				activity.slideView.setCOLOR(Color.RED);
			}
		} else if (checkedId == R.id.colorYellow) {
			if (activity.isPaintMode) {
				activity.paintView.setCOLOR(Color.YELLOW);
			} else {
				activity.slideView.setCOLOR(Color.YELLOW);
			}
		} else if (checkedId == R.id.colorBlue) {
			if (activity.isPaintMode) {
				activity.paintView.setCOLOR(Color.BLUE);
			} else {
				activity.slideView.setCOLOR(Color.BLUE);
			}
		}
	}
}
