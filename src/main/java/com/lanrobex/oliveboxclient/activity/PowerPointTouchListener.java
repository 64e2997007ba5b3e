/*
 * Passes every touch event to the activity's gesture detector without consuming it, so the view
 * can still handle the event too.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.MotionEvent;
import android.view.View;

class PowerPointTouchListener implements
		android.view.View.OnTouchListener {

	final PowerPointActivity activity;
	
	PowerPointTouchListener(PowerPointActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		activity.gestureDetector.onTouchEvent(motionevent);
		return false;
	}
	
}
