/*
 * Audio focus callback held by VideoPlayView. Its empty body means focus changes alter nothing in
 * the view.
 */
package com.lanrobex.oliveboxclient.widget;

import android.media.AudioManager;

class VideoFocusListener implements AudioManager.OnAudioFocusChangeListener {

	private final VideoPlayView playView;

	VideoFocusListener(VideoPlayView videoPlayView) {
		playView = videoPlayView;
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
	}

}
