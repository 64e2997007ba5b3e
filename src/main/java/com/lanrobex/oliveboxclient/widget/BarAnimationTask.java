package com.lanrobex.oliveboxclient.widget;

import android.util.Log;
import android.widget.LinearLayout;

class BarAnimationTask implements Runnable {

	final AnimatedProgressBar progressBar;
	/**
	 * Kept across runs of this task, so each start needs a new instance.
	 */
	private int animatedWidth ;

	BarAnimationTask(AnimatedProgressBar bar) {
		progressBar = bar;
		animatedWidth = 0;
	}

	/**
	 * One frame overshoots: with target 300 and step 10, the frame at 300 still reposts, the last
	 * sets 310, and endTask follows.
	 */
	@Override
	public void run() {
		// Adjust the width of the bar.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(animatedWidth += progressBar.stepWidth,
				progressBar.barHeight);
		progressBar.bar.setLayoutParams(layoutParams);
		Log.e("Kestrel", "" + animatedWidth);
		// Keep expanding until you hit the target width.
		if (animatedWidth < progressBar.targetWidth + 1) {
			progressBar.handler.postDelayed(this, progressBar.frameDelay);
		} else {
			// A nicer way to wrap up after expanding bar to target width.
			progressBar.handler.removeCallbacks(this);
			progressBar.handler.postDelayed(progressBar.endTask, progressBar.frameDelay);
		}
	}
}
