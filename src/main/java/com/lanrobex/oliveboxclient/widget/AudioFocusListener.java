/*
 * Audio focus callback that AudioPlayView hands to AudioManager. Its empty body means focus
 * changes alter nothing.
 */
package com.lanrobex.oliveboxclient.widget;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

	private final AudioPlayView playView;

	AudioFocusListener(AudioPlayView audioPlayView) {
		playView = audioPlayView;
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
	}
}
