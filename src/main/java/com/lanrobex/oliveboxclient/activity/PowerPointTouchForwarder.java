/*
 * Feeds each touch on the view to the activity's gesture detector and returns false, so the view's
 * own touch handling still runs.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.MotionEvent;
import android.view.View;

class PowerPointTouchForwarder implements View.OnTouchListener {

		
	final PowerPointActivity activity;

	PowerPointTouchForwarder(PowerPointActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		activity.gestureDetector.onTouchEvent(motionevent);
		return false;
	}
	
}
