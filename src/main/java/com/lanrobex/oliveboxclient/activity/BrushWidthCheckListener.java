/*
 * Routes the brush-size radio choice to whichever canvas is active, the paint view in paint mode
 * and otherwise the slide view, as width code 0 for the small option and 1 for the big one; any
 * other id changes nothing.
 */
package com.lanrobex.oliveboxclient.activity;

import android.widget.RadioGroup;

import com.lanrobex.oliveboxclientforpersonal.R;

class BrushWidthCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener{

	final PowerPointActivity activity;
	
	BrushWidthCheckListener(PowerPointActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.ppt_smallBrush) {
			if (activity.isPaintMode) {
				activity.paintView.setBRUSHWIDTH(0);
			} else {
				activity.slideView.setBRUSHWIDTH(0);
			}
		} else if (checkedId == R.id.ppt_bigBrush) {
			if (activity.isPaintMode) {
				activity.paintView.setBRUSHWIDTH(1);
			} else {
				activity.slideView.setBRUSHWIDTH(1);
			}
		}
	}
	
}
