/*
 * On a MediaPlayer error, mutes the music stream through VideoPlayView and returns true. That
 * marks the error as handled, so MediaPlayer skips the completion listener.
 */
package com.lanrobex.oliveboxclient.widget;

import android.media.MediaPlayer;

class VideoErrorListener implements MediaPlayer.OnErrorListener {

	private final VideoPlayView playView;
	VideoErrorListener(VideoPlayView videoPlayView) {
		playView = videoPlayView;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		playView.setMuteAndChangeFocusState(true);
		return true;
	}

}
