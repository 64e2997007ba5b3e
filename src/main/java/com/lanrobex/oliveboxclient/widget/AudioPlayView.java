/*
 * Music remote-control panel. After XML inflation finishes it inflates its layout into itself,
 * wires the transport and volume buttons and builds a MediaProgressController over the seek bar
 * and time views. Transport clicks go to the BasePlayer set through setReceivedAction, and volume
 * clicks go to the RemoteControl singleton; both are skipped while no player is set. Seeks reach
 * the player through AudioPlayProgressListener. The child views are built only in onFinishInflate,
 * so an instance created in code and never inflated has no children and its setters fail.
 */
package com.lanrobex.oliveboxclient.widget;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanrobex.oliveboxclient.RemoteControl;
import com.lanrobex.oliveboxclient.activity.MediaProgressController;
import com.lanrobex.oliveboxclient.activity.SeekListener;
import com.lanrobex.oliveboxclient.media.AudioAlbumArt;
import com.lanrobex.oliveboxclient.media.BasePlayer;
import com.lanrobex.oliveboxclientforpersonal.R;

public class AudioPlayView extends RelativeLayout implements
		View.OnClickListener {
	private ImageButton prevButton;
	private ImageButton playPauseButton;
	private ImageButton nextButton;
	private ImageButton extraButton;
	private ImageButton volumeDownButton;
	private ImageButton muteButton;
	private ImageButton volumeUpButton;
	private TextView titleView;
	private SeekBar seekBar;
	private TextView currentTimeView;
	private TextView totalTimeView;
	private TextView artistView;
	/**
	 * Mute toggle for the remote volume commands. It starts true, so the first mute click sends 2
	 * and clears it, and the next sends 3 and sets it again.
	 */
	private boolean muted = true;

	private AudioManager audioManager;
	private Context context;
	private LayoutInflater inflater;
	private RelativeLayout root;
	private MediaProgressController progressController;
	private ImageView thumbnailView;

	/**
	 * Package-visible so AudioPlayProgressListener can read it. Null until setReceivedAction, and
	 * while null, clicks and seeks do nothing.
	 */
	BasePlayer action;

	public BasePlayer getReceivedAction() {
		return action;
	}

	public void setReceivedAction(BasePlayer action) {
		this.action = action;
	}

	public AudioPlayView(Context context) {
		super(context);
	}

	public AudioPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AudioPlayView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Changed only through setPaused; neither clicks nor setPlaying touch it.
	 */
	private boolean paused = false;
	private boolean playing = false;

	public boolean isPaused() {
		return paused;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	@Override
	protected void onFinishInflate() {
		initViews();
		super.onFinishInflate();
	}

	private void initViews() {
		context = getContext();
		inflater = LayoutInflater.from(getContext());
		// Inflating with this view as root attaches the layout's children here, so the
		// findViewById calls below search them.
		root = (RelativeLayout) inflater.inflate(R.layout.remotecontrol_music,
				this);
		prevButton = (ImageButton) findViewById(R.id.mini_prev);
		prevButton.setOnClickListener(this);
		playPauseButton = (ImageButton) findViewById(R.id.mini_play_pause);
		playPauseButton.setOnClickListener(this);
		nextButton = (ImageButton) findViewById(R.id.mini_next);
		nextButton.setOnClickListener(this);
		volumeDownButton = (ImageButton) findViewById(R.id.mini_vol_down);
		volumeDownButton.setOnClickListener(this);
		muteButton = (ImageButton) findViewById(R.id.mini_mute);
		muteButton.setOnClickListener(this);
		volumeUpButton = (ImageButton) findViewById(R.id.mini_vol_up);
		volumeUpButton.setOnClickListener(this);
		currentTimeView = (TextView) findViewById(R.id.currenttime);
		totalTimeView = (TextView) findViewById(R.id.totaltime);
		seekBar = (SeekBar) findViewById(R.id.play_pregress);
		// The seek bar range is fixed at 0 to 1000, whatever the track length.
		seekBar.setMax(1000);
		titleView = (TextView) findViewById(R.id.audio_title);
		artistView = (TextView) findViewById(R.id.audio_artist);
		thumbnailView = (ImageView) findViewById(R.id.imgAudioThumb);
		progressController = new MediaProgressController(context, seekBar,
				currentTimeView, totalTimeView);
		// progressListener is a field initializer, so it was assigned during construction, before
		// onFinishInflate runs.
		progressController.setSeekListener(progressListener);

		audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);

	}

	@Override
	public void onClick(View view) {
		// With no player set, every button does nothing, volume buttons included.
		if (action != null) {
			switch (view.getId()) {
			case R.id.mini_prev:
				action.playPrevious();
				break;
			case R.id.mini_play_pause:
				// Play/pause always calls onResume. The icon changes only when setPlaying is
				// called.
				action.onResume();
				break;
			case R.id.mini_next:
				action.playNext();
				break;
			case R.id.mini_vol_down:
				// Volume codes sent are -1 for down, 1 for up, and 2 or 3 for the mute toggle.
				RemoteControl.getInstance().sendVolume(-1);
				break;
			case R.id.mini_mute:
				if (muted) {
					RemoteControl.getInstance().sendVolume(2);
					muted = false;
				} else {
					RemoteControl.getInstance().sendVolume(3);
					muted = true;
				}
				break;
			case R.id.mini_vol_up:
				RemoteControl.getInstance().sendVolume(1);
				break;
			}
		}
	}

	/**
	 * Clears both the primary and the secondary progress of the seek bar.
	 */
	public void resetProgress() {
		seekBar.setProgress(0);
		seekBar.setSecondaryProgress(0);
	}

	/**
	 * Built per view and handed to the progress controller in initViews.
	 */
	private SeekListener progressListener = new AudioPlayProgressListener(this);

	public void setAudioArtist(String artist) {
		artistView.setText(artist);
	}

	/**
	 * Fetches the artwork for the given song and album ids from AudioAlbumArt on the calling
	 * thread, then shows it.
	 */
	public void setThumbnail(int songId, int albumId) {
		thumbnailView.setImageBitmap(AudioAlbumArt.getArtwork(context,
				songId, albumId, true));
	}

	private AudioManager.OnAudioFocusChangeListener focusListener = new AudioFocusListener(this);

	/**
	 * With true, mutes STREAM_MUSIC and requests focus with AUDIOFOCUS_GAIN. With false, unmutes
	 * it and requests with AUDIOFOCUS_LOSS, both through focusListener.
	 */
	public void setMuteAndChangeFocusState(boolean mute) {
		audioManager.setStreamMute(AudioManager.STREAM_MUSIC, mute);
		audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
				mute ? AudioManager.AUDIOFOCUS_GAIN
						: AudioManager.AUDIOFOCUS_LOSS);
	}

	public void setPlayerName(String name) {
		titleView.setText(name);
	}

	/**
	 * Resolves a string resource to plain text; toString drops any styling spans.
	 */
	private String getTextById(int resId) {
		return context.getText(resId).toString();
	}

	/**
	 * Records the state returned by isPlaying and swaps the icon: the pause icon while playing,
	 * the play icon otherwise.
	 */
	public void setPlaying(boolean isPlaying) {
		playing = isPlaying;
		if (isPlaying) {
			playPauseButton.setImageResource(R.drawable.media_pause_blend);
		} else {
			playPauseButton.setImageResource(R.drawable.new_play_btn);
		}
	}

	/**
	 * Replaces only the title; the artist and thumbnail keep their last values.
	 */
	public void showStopHint() {
		titleView.setText(getTextById(R.string.stop_music_name_hint));
	}

	/**
	 * The controller owns the seek bar and the current and total time views passed to it in
	 * initViews.
	 */
	public MediaProgressController getMediaProgressController() {
		return progressController;
	}

	/**
	 * What setPlaying was last given, not asked of the player.
	 */
	public boolean isPlaying() {
		return playing;
	}

}
