package com.lanrobex.oliveboxclient.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class AnimatedProgressBar extends LinearLayout {

	/**
	 * Bound to the looper of the constructing thread, normally the UI thread, where all posted
	 * tasks then run.
	 */
	Handler handler = new Handler();

	// Refresh the delay of the animated loading bar (in ms).
	int frameDelay = 2;

	// The step width of the progress bar, default is 10.
	int stepWidth = 10;

	private int barWidth = 0;
	int barHeight = 100;

	int cornerRadius = 0; // Corner radius for the highlight effect.

	// The background color and gradient color of the loading bar.
	private int backgroundColor = 0xFFFFFFFF; // Default white.
	int[] gradientColors = { 0xFF000000, 0x00000000 }; // Default theme.

	// Internal variable.
	int targetWidth; // Final width of the bar.
	Runnable endTask;
	private Runnable animationTask;
	Runnable hideTask;
	Runnable resetTask;
	private LinearLayout container;
	LinearLayout bar;

	private Context context;

	/**
	 * Default constructor
	 * 
	 * @param context
	 */
	public AnimatedProgressBar(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	/**
	 * Constructor.
	 * 
	 * @param context
	 * @param attrs
	 */
	public AnimatedProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	private void initViews() {
		// Instantiate the animated loading bar.
		container = this;
		bar = new LinearLayout(context);
		addView(bar); // Add the nested one first.
	}

	/**
	 * Set the progress bar delay and step width. By default, the step width is
	 * 10, and the delay is 2.
	 * 
	 * @param delay
	 * @param stepWidth
	 */
	public void setFrameTiming(int delay, int stepWidth) {
		this.frameDelay = delay;
		this.stepWidth = stepWidth;
	}

	/**
	 * Sets the style for the progress bar. By default, the height of the bar is
	 * 100 & width fill parent.
	 * 
	 * @param height
	 * @param width
	 * @param cornerRadius
	 * @param backgroundColor
	 * @param gradientColors
	 */
	public void setBarStyle(int height, int width, int cornerRadius,
			int backgroundColor, int[] gradientColors) {
		this.barWidth = width;
		this.barHeight = height;
		this.cornerRadius = cornerRadius;
		this.backgroundColor = backgroundColor;
		this.gradientColors = gradientColors;

		// Configure the container holding the bar.
		LayoutParams containerParams;
		// A width of 0 means match the parent; any other value is a fixed width in pixels.
		switch (barWidth) {
		case 0: // Default bar
			containerParams = new LayoutParams(LayoutParams.MATCH_PARENT,
					barHeight);
			break;
		default:
			containerParams = new LayoutParams(barWidth, barHeight);
		}
		container.setLayoutParams(containerParams);
		container.setBackgroundColor(this.backgroundColor); // Background Color

		// Configure the animated bar.
		LayoutParams barParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
		// The bar starts at zero width and grows inside the container.
		bar.setLayoutParams(barParams);
	}

	/**
	 * Starts the progress bar.
	 * 
	 * @param mode
	 */
	public synchronized void startProgress(LoadingMode mode) {
		// Read at start time, so the view must already be laid out; before layout the width is 0
		// and the animation ends after one step.
		targetWidth = container.getWidth();

		// Fresh tasks are built on each start, so the animated width starts at zero again;
		// stopProgress cancels only the latest set.
		animationTask = new BarAnimationTask(this);
		endTask = new SlideOutRunnable(this);
		hideTask = new SlideInRunnable(this);
		resetTask = new ShrinkAndHideRunnable(this, mode);

		bar.setVisibility(View.VISIBLE); // Set the bar visible.

		// Highlight gradient & rounded edges
		GradientDrawable bargd = new GradientDrawable(
				GradientDrawable.Orientation.RIGHT_LEFT, gradientColors);
		bargd.setCornerRadius(cornerRadius);
		bar.setBackgroundDrawable(bargd);

		// Determinate mode grows the bar by one step per call instead of animating.
		if (mode == LoadingMode.DETERMINATE) {
			LayoutParams currentProgress = new LayoutParams(bar.getWidth()
					+ stepWidth, barHeight);
			bar.setLayoutParams(currentProgress);
		} else {
			handler.post(animationTask);
		}
	}

	/**
	 * Stop the progress bar.
	 */
	public synchronized void stopProgress() {
		// Cancelling all four tasks stops any pending frame before the bar collapses to zero
		// width.
		handler.removeCallbacks(animationTask);
		handler.removeCallbacks(endTask);
		handler.removeCallbacks(hideTask);
		handler.removeCallbacks(resetTask);
		LayoutParams container = new LayoutParams(0, barHeight);
		bar.setLayoutParams(container);
	}

	/**
	 * Reset loading bar's position.
	 */
	public synchronized void resetProgress(LoadingMode mode) {
		LayoutParams container = new LayoutParams(0, barHeight);
		bar.setLayoutParams(container);
	}
}
