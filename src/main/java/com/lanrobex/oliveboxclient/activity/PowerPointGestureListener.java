/*
 * Reacts to single taps on the slide by toggling the previous and next buttons. Every gesture
 * callback returns false, so no gesture is consumed.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.lanrobex.oliveboxclientforpersonal.R;

class PowerPointGestureListener extends android.view.GestureDetector.SimpleOnGestureListener{
	
	final PowerPointActivity activity;
	
	PowerPointGestureListener(PowerPointActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		return false;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		toggleControls();
		return false;
	}

	/**
	 * fitToScreen true means the buttons are hidden. A tap slides them in and clears the flag, and
	 * the next tap slides them out and sets the flag again.
	 */
	private void toggleControls() {
		if (activity.fitToScreen) {
			// In paint mode the buttons stay as they are but the flag still flips, so taps made in
			// paint mode decide what the next tap outside it does.
			if (!activity.isPaintMode) {
				// The animation is attached before the visibility change so that it plays as the
				// buttons appear.
				activity.prevButton.setAnimation(AnimationUtils.loadAnimation(
						activity, R.anim.slide__prev_in));
				activity.nextButton.setAnimation(AnimationUtils.loadAnimation(
						activity, R.anim.slide__next_in));
				activity.prevButton.setVisibility(View.VISIBLE);
				activity.nextButton.setVisibility(View.VISIBLE);
			}
			activity.fitToScreen = false;
		} else {
			if (!activity.isPaintMode) {
				activity.prevButton.setAnimation(AnimationUtils.loadAnimation(
						activity, R.anim.slide__prev_out));
				activity.nextButton.setAnimation(AnimationUtils.loadAnimation(
						activity, R.anim.slide__next_out));
				activity.prevButton.setVisibility(View.GONE);
				activity.nextButton.setVisibility(View.GONE);
			}
			activity.fitToScreen = true;
		}
		
	}
}
