/*
 * Tracks a user drag on the seek bar. Starting a drag sets seeking, each user move records
 * seekTarget, and release sends that target to the SeekListener, if any, before clearing seeking.
 */
package com.lanrobex.oliveboxclient.activity;

import android.widget.SeekBar;

class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
	final MediaProgressController controller;

	SeekBarChangeListener(MediaProgressController controller) {
		this.controller = controller;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (controller.seekListener != null) {
			controller.seekListener.onSeek(controller.seekTarget);
		}
		controller.seeking.set(false);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		controller.seeking.set(true);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Programmatic setProgress calls are skipped, so progress updates never overwrite the
		// target.
		if (fromUser) {
			controller.seekTarget = progress;
		}
	}
}
