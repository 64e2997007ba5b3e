/*
 * When playback completes, mutes the music stream through VideoPlayView, resets the current-time
 * text to the initial hint and clears the seek bar.
 */
package com.lanrobex.oliveboxclient.widget;

import android.media.MediaPlayer;

import com.lanrobex.oliveboxclientforpersonal.R;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

	private final VideoPlayView playView;
	
	VideoCompletionListener(VideoPlayView videoPlayView) {
		playView = videoPlayView;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		playView.setMuteAndChangeFocusState(true);
		// Reads the view's package-visible context and currentTimeView directly.
		playView.currentTimeView.setText(playView.context.getText(R.string.initial_time_hint));
		playView.resetProgress();
	}

}
