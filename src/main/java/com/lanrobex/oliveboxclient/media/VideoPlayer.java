/*
 * Drives video playback remotely: each playback step sends a RemoteControl command naming the
 * playlist's current entry, and the VideoPlayView is updated to match. A play request runs through
 * BasePlayer.play, then UrlPlayer.load, then startService, which receives the URL already prefixed
 * with the server base. onResume acts as a play/pause toggle driven by the view's state flags.
 */
package com.lanrobex.oliveboxclient.media;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.RemoteControl;
import com.lanrobex.oliveboxclient.activity.MediaProgressController;
import com.lanrobex.oliveboxclient.activity.PlaylistCursor;
import com.lanrobex.oliveboxclient.widget.VideoPlayView;

public class VideoPlayer extends UrlPlayer {

	private PlaylistCursor activity;

	public VideoPlayer(PlaylistCursor activity, VideoPlayView videoView) {
		super(activity);
		this.activity = activity;
		this.videoView = videoView;
		this.videoView.setReceivedAction(this);
	}

	private VideoPlayView videoView = null;

	
	@Override
	protected void startService(String url) {
		RemoteControl.getInstance().sendVideoPlay(
				url);
	}

	@Override
	protected void stopService(String url) {
		RemoteControl.getInstance().sendVideoStop(
				url);

	}

	@Override
	protected void pauseService(String url) {
		RemoteControl.getInstance().sendVideoPause(
				url);

	}

	@Override
	protected void resumeService(String url) {
		RemoteControl.getInstance().sendVideoResume(
				url);
	}

	@Override
	public void seekTo(long msec) {
		// Adds the base URL by hand, because seekTo bypasses the UrlPlayer prefixing helpers.
		RemoteControl.getInstance().sendVideoSeek(
				OApplication.serverBaseUrl + getCurrentUrl(), msec);
	}

	@Override
	protected void play(String url) {
		// The play command is sent only for a changed URL; the view updates below run on every
		// call.
		super.play(url);
		videoView.setPlaying(true);
		// The view shows the relative URL as the player name, not a title.
		videoView.setPlayerName(url);
		videoView.setPreviewImage(activity
				.getCurrentId());
		videoView.setMuteAndChangeFocusState(true);
	}

	@Override
	public void reset() {

		super.reset();
		
		// super.reset has already cleared lastUrl, so the next playIfChanged resends play for the
		// same entry.
		stopPlayback(getCurrentUrl());
		MediaProgressController.getInstance().unregisterMsgListener();
		videoView.resetProgress();
		videoView.showStopHint();
		videoView.setPlaying(false);
	}

	@Override
	public void onPause() {

		videoView.setPaused(true);
		pausePlayback(getCurrentUrl());
		videoView.setPlaying(false);

	}

	@Override
	public void onResume() {
		// When the view is not paused, this call pauses; when paused, it resumes; otherwise it
		// starts a fresh play.
		if (videoView.isNotPaused() ) {
			onPause();
		} else if (videoView.isPaused()) {
			resume();
		} else {
			// Clearing lastUrl forces playIfChanged to send play even for an unchanged URL.
			lastUrl = null;
			playIfChanged();
		}
	}


	protected void resume() {

		resumePlayback(getCurrentUrl());
		
		videoView.setPaused(false);
		videoView.setPlaying(true);
		videoView.getMediaProgressController().requestUpdate();

	}

}
