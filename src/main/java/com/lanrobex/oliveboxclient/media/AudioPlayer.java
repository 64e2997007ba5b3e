/*
 * Drives audio playback remotely: each playback step sends a RemoteControl command naming the
 * playlist's current entry, and the AudioPlayView is updated to match. A play request runs through
 * BasePlayer.play, then UrlPlayer.load, then startService, which receives the URL already prefixed
 * with the server base. onResume acts as a play/pause toggle that relies on the view's playing and
 * paused flags, so those flags must be kept in step with every command sent.
 */
package com.lanrobex.oliveboxclient.media;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.RemoteControl;
import com.lanrobex.oliveboxclient.activity.MediaProgressController;
import com.lanrobex.oliveboxclient.activity.PlaylistCursor;
import com.lanrobex.oliveboxclient.widget.AudioPlayView;

public class AudioPlayer extends UrlPlayer {

	private PlaylistCursor activity;

	public AudioPlayer(PlaylistCursor activity, AudioPlayView audioView) {
		super(activity);
		this.activity = activity;
		this.audioView = audioView;
		// Registers this player with the view, so the view holds a reference back to it from
		// construction onward.
		this.audioView.setReceivedAction(this);
	}

	private AudioPlayView audioView = null;

	@Override
	protected void startService(String url) {
		RemoteControl.getInstance().sendAudioPlay(
				url);
	}

	@Override
	protected void stopService(String url) {
		RemoteControl.getInstance().sendAudioStop(
				url);

	}

	@Override
	protected void pauseService(String url) {
		RemoteControl.getInstance().sendAudioPause(
				url);

	}

	@Override
	protected void resumeService(String url) {
		RemoteControl.getInstance().sendAudioResume(
				url);
	}

	@Override
	public void seekTo(long msec) {
		RemoteControl.getInstance().sendAudioSeek(
				OApplication.serverBaseUrl + getCurrentUrl(), msec);
	}

	@Override
	protected void play(String url) {

		// The play command is sent only when the URL differs from lastUrl, but the view updates
		// below run on every call.
		super.play(url);

		audioView.setPaused(false);
		audioView.setMuteAndChangeFocusState(true);

		// The current entry must be an AudioItem; any other entry type makes these casts throw
		// ClassCastException.
		audioView.setAudioArtist(((AudioItem) activity.getCurrentEntry())
				.getArtist());
		audioView.setThumbnail(
				((AudioItem) activity.getCurrentEntry()).getId(),
				((AudioItem) activity.getCurrentEntry()).getAlbumId());
		audioView.setPlayerName(((AudioItem) activity.getCurrentEntry())
				.getTitle());
		audioView.setPlaying(true);

	}

	@Override
	public void reset() {

		super.reset();

		// super.reset has already cleared lastUrl, so after a reset the next playIfChanged sends
		// play even for the same entry.
		stopPlayback(getCurrentUrl());
		MediaProgressController.getInstance().unregisterMsgListener();
		audioView.showStopHint();
		audioView.resetProgress();
		audioView.setPlaying(false);
		audioView.setMuteAndChangeFocusState(false);

	}

	@Override
	public void onPause() {

		audioView.setPaused(true);
		pausePlayback(getCurrentUrl());
		audioView.setPlaying(false);

	}

	@Override
	public void onResume() {
		// Playing pauses and paused resumes; in any other state a fresh play is started.
		if (audioView.isPlaying()) {
			onPause();
		} else if (audioView.isPaused()) {
			resume();
		} else {
			// Clearing lastUrl forces playIfChanged to send play even when the current URL has not
			// changed.
			lastUrl = null;
			playIfChanged();
		}
	}


	protected void resume() {

		resumePlayback(getCurrentUrl());

		audioView.setPaused(false);
		audioView.setPlaying(true);
		audioView.getMediaProgressController().requestUpdate();

	}

}
