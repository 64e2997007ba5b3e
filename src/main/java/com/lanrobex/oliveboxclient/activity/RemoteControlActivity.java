/*
 * Plays the media named by NavigatioinTabActivity's current command (images, audio or video) from
 * its playlist cursor, showing only the matching play view. On each resume, a repeated command
 * with a live player only calls playIfChanged, while a new command builds a fresh player through
 * dispatchCommand. Video players are reset on pause and any player on destroy. A receiver for the
 * stop-audio broadcast is registered only while the window is attached.
 */
package com.lanrobex.oliveboxclient.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.lanrobex.oliveboxclient.media.AudioPlayer;
import com.lanrobex.oliveboxclient.media.BasePlayer;
import com.lanrobex.oliveboxclient.widget.AudioPlayView;
import com.lanrobex.oliveboxclient.widget.PhotoPlayAction;
import com.lanrobex.oliveboxclient.widget.PhotoPlayView;
import com.lanrobex.oliveboxclient.widget.VideoPlayView;
import com.lanrobex.oliveboxclientforpersonal.R;

public class RemoteControlActivity extends Activity implements
		android.view.View.OnClickListener {

	static String TAG = RemoteControlActivity.class.getSimpleName();

	private PlaylistCursor mPlaylistCursor;
	/**
	 * Last dispatched command; onResume compares it with the current one to decide whether to
	 * rebuild the player.
	 */
	private String mLastCommand;

	BasePlayer currentAction;

	/**
	 * Keeps register and unregister paired; unregistering a receiver that was never registered
	 * throws IllegalArgumentException.
	 */
	private boolean mReceiverRegistered = false;
	private boolean mResumeReady = true;

	private AudioPlayView mAudioView = null;
	private VideoPlayView mVideoView = null;
	private PhotoPlayView mPhotoView = null;

	private BroadcastReceiver mStopAudioReceiver = new AudioStopReceiver(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.remotecontrol_main);
		bindViews();
	}

	public void bindViews() {
		mAudioView = (AudioPlayView) findViewById(R.id.audioPlayView);
		mVideoView = (VideoPlayView) findViewById(R.id.videoPlayView);
		mPhotoView = (PhotoPlayView) findViewById(R.id.photoPlayView);		
	}

	@Override
	public void onResume() {
		super.onResume();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		String command = NavigatioinTabActivity.getCurrentCommand();		
		Log.v(TAG, "onResume ## " + mPlaylistCursor + " receivedCommand # "
				+ command + "# mReceivedCommand" + mLastCommand);
		// mLastCommand changes only on the dispatch branch, so repeating a command keeps the
		// existing player.
		if (currentAction != null && command.equals(mLastCommand)) {
			currentAction.playIfChanged();
		} else {
			dispatchCommand(command);
			mLastCommand = command;
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Log.v(TAG, "onAttachedToWindow");
		if (!mReceiverRegistered) {
			mReceiverRegistered = true;
		    IntentFilter iS =  new IntentFilter(
					"com.olive.action.stopaudio");
		    this.registerReceiver(this.mStopAudioReceiver, iS);
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Log.v(TAG, "onDetachedFromWindow");
		if (mReceiverRegistered) {
			mReceiverRegistered = false;
			this.unregisterReceiver(this.mStopAudioReceiver);
		}
	}

	private void dispatchCommand(String command) {
		// The cursor is fetched again on every dispatch, so a new player uses the latest playlist.
		mPlaylistCursor =NavigatioinTabActivity.getPlaylistCursor();
			Log.v(TAG, "onResume ## " + mPlaylistCursor + "# mReceivedCommand"
					+ mLastCommand);
		if (command != null) {
			if (command.equals("command_image")) {
				showMediaViews(true, false, false);
				// Without a cursor the view still switches but no new action is built, and
				// currentAction keeps the previous one. An unknown command changes nothing.
				if (mPlaylistCursor != null) {
					Log.v(TAG, mPlaylistCursor.toString());
					currentAction = new PhotoPlayAction(this, mPhotoView, mPlaylistCursor);
					currentAction.playIfChanged();
				}
			} else if (command.equals("command_audio")) {
				showMediaViews(false, true, false);
				if (mPlaylistCursor != null) {
					Log.v(TAG, mPlaylistCursor.toString());
					currentAction = new AudioPlayer(mPlaylistCursor, mAudioView);
					currentAction.playIfChanged();
				}
			} else if (command.equals("command_video")) {
				showMediaViews(false, false, true);
				if (mPlaylistCursor != null) {
					Log.v(TAG, mPlaylistCursor.toString());
					currentAction = new com.lanrobex.oliveboxclient.media.VideoPlayer(
							mPlaylistCursor, mVideoView);
					currentAction.playIfChanged();
				}
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.v(TAG, "onPause #####");

		// Only a video player is reset and dropped on pause, so the next resume sees null and
		// builds it again; photo and audio players carry on.
		if (currentAction != null
				&& currentAction instanceof com.lanrobex.oliveboxclient.media.VideoPlayer) {
			Log.v(TAG, "instanceof ReceivedVideoAction ###### ");
			currentAction.reset();
			currentAction = null;
		}

	}

	@Override
	public void onStop() {
		super.onStop();
		Log.v(TAG, "onStop ###### ");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.v(TAG, "onDestroy ###### ");
		// Releases whatever player is left.
		if (currentAction != null) {
			currentAction.reset();
			currentAction = null;
		}
	}

	@Override
	public void onClick(View v) {
		if (currentAction != null) {
			switch (v.getId()) {
			}
		}
	}

	/**
	 * Each call in dispatchCommand passes a single true, so exactly one view stays visible.
	 */
	private void showMediaViews(boolean showPhoto, boolean showAudio,
			boolean showVideo) {
		mPhotoView.setVisibility(showPhoto ? View.VISIBLE : View.GONE);
		mAudioView.setVisibility(showAudio ? View.VISIBLE : View.GONE);
		mVideoView.setVisibility(showVideo ? View.VISIBLE : View.GONE);
	}

}
