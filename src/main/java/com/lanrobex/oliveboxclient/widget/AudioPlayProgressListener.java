/*
 * Passes seek positions from AudioPlayView's progress controller to the view's current player, but
 * only when that player is an AudioPlayer.
 */
package com.lanrobex.oliveboxclient.widget;

import com.lanrobex.oliveboxclient.activity.SeekListener;
import com.lanrobex.oliveboxclient.media.AudioPlayer;
import com.lanrobex.oliveboxclient.util.AppLog;

class AudioPlayProgressListener implements SeekListener {

	private final AudioPlayView playView;
	AudioPlayProgressListener(AudioPlayView audioPlayView) {
		this.playView = audioPlayView;
	}

	@Override
	public void onSeek(long msec) {
		// A position of 0 is dropped, so dragging to the very start sends no seek. A null or
		// non-audio player is skipped as well.
		if (playView.action != null && msec > 0
				&& playView.action instanceof AudioPlayer) {
			AppLog.logInfo("mPlayerChangedListener >>>");
			((AudioPlayer) playView.action).seekTo(msec);
		}
		
	}

}
