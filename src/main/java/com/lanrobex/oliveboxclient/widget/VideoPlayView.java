/*
 * Video remote-control panel. All three constructors inflate its layout into this view, wire the
 * transport and volume buttons and build a MediaProgressController over the seek bar and time
 * views. Transport clicks go to the BasePlayer set through setReceivedAction and volume clicks to
 * the RemoteControl singleton; all are skipped while no player is set. Seeks reach a VideoPlayer
 * through VideoProgressListener. The package-visible fields are what the completion, error, focus
 * and progress listener classes read.
 */
package com.lanrobex.oliveboxclient.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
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
import com.lanrobex.oliveboxclient.media.BasePlayer;
import com.lanrobex.oliveboxclient.media.VideoThumbnailLoader;
import com.lanrobex.oliveboxclientforpersonal.R;

public class VideoPlayView extends RelativeLayout implements
		View.OnClickListener {
	private ImageButton prevButton;
	private ImageButton playPauseButton;
	private ImageButton nextButton;
	private ImageButton extraButton;
	private ImageButton volumeDownButton;
	private ImageButton muteButton;
	private ImageButton volumeUpButton;
	private TextView fileNameView;
	private SeekBar seekBar;
	/**
	 * Package-visible so VideoCompletionListener can reset its text when playback ends.
	 */
	TextView currentTimeView;
	private TextView totalTimeView;

	private MediaProgressController progressController;

	private AudioManager audioManager;
	/**
	 * Package-visible so VideoCompletionListener can resolve the initial time hint through it.
	 */
	Context context;
	private LayoutInflater inflater;
	private RelativeLayout root;

	/**
	 * Null until setReceivedAction; onClick and VideoProgressListener both check it before use.
	 */
	BasePlayer action;

	private ImageView thumbnailView;
	/**
	 * Created once per view in initViews and used by setPreviewImage.
	 */
	private VideoThumbnailLoader thumbnailLoader;

	public VideoPlayView(Context context) {
		super(context);
		initViews();
	}

	public VideoPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public VideoPlayView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews() {
		context = getContext();
		inflater = LayoutInflater.from(getContext());
		// Inflating with this view as root attaches the layout's children here, so the
		// findViewById calls below find them.
		root = (RelativeLayout) inflater.inflate(R.layout.remotecontrol_vedio,
				this);
		thumbnailLoader = new VideoThumbnailLoader(getContext());
		prevButton = (ImageButton) findViewById(R.id.mini_prev);
		prevButton.setOnClickListener(this);

		thumbnailView = (ImageView) findViewById(R.id.imgVideoThumb);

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
		fileNameView = (TextView) findViewById(R.id.mini_filename);
		currentTimeView = (TextView) findViewById(R.id.currenttime);
		totalTimeView = (TextView) findViewById(R.id.totaltime);
		seekBar = (SeekBar) findViewById(R.id.play_pregress);
		// The seek bar range is fixed at 0 to 1000, whatever the clip length.
		seekBar.setMax(1000);
		audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		progressController = new MediaProgressController(context, seekBar,
				currentTimeView, totalTimeView);
		// progressListener is a field initializer, so it is already assigned when a constructor
		// body reaches initViews.
		progressController.setSeekListener(progressListener);
	}

	/**
	 * Mute toggle for remote volume commands. It starts true, so the first mute click sends 2 and
	 * clears it, and the next sends 3.
	 */
	private boolean muted = true;
	private boolean paused = false;

	/**
	 * Only mutes or unmutes the local STREAM_MUSIC. Unlike AudioPlayView's method, it makes no
	 * audio focus request.
	 */
	public void setMuteAndChangeFocusState(boolean mute) {
		audioManager.setStreamMute(AudioManager.STREAM_MUSIC, mute);
	}

	/**
	 * Clears primary and secondary progress; VideoCompletionListener calls this after playback
	 * ends.
	 */
	public void resetProgress() {
		seekBar.setProgress(0);
		seekBar.setSecondaryProgress(0);
	}

	public BasePlayer getReceivedAction() {
		return action;
	}

	public void setReceivedAction(BasePlayer action) {
		this.action = action;
	}

	/**
	 * name must be non-null. With no slash, lastIndexOf gives -1, so the substring starts at 0 and
	 * a bare "clip.mp4" also yields "clip".
	 */
	public void setPlayerName(String name) {
		// Strips directory and extension: "/sdcard/movies/clip.mp4" gives "clip". A name without a
		// dot after the last slash, such as "/a.b/clip", keeps its whole last part: "clip".
		String fileName = name.substring(name.lastIndexOf("/") + 1);
		// The guard is needed because substring(0, -1) would throw when the last part has no dot.
		if (fileName.lastIndexOf(".") != -1) {
			fileName = fileName.substring(0, fileName.lastIndexOf("."));
		}
		fileNameView.setText(fileName);
	}

	/**
	 * The numeric id is turned into the string key given to VideoThumbnailLoader, which fills
	 * thumbnailView.
	 */
	public void setPreviewImage(int presentationObjID) {
		thumbnailLoader.loadImage(String.valueOf(presentationObjID),
				thumbnailView, true);
	}

	/**
	 * Shows the stop hint string in the file name view; the thumbnail is left as it is.
	 */
	public void showStopHint() {
		fileNameView.setText(getTextById(R.string.stop_music_name_hint));
	}

	private String getTextById(int resId) {
		return context.getText(resId).toString();
	}

	public MediaProgressController getMediaProgressController() {
		return progressController;
	}

	@Override
	public void onClick(View view) {
		// With no player set, no button has any effect, volume buttons included.
		if (action != null) {
			switch (view.getId()) {
			case R.id.mini_prev:
				action.playPrevious();
				break;
			case R.id.mini_play_pause:
				// Play/pause always calls onResume. The icon follows only setPlaying.
				action.onResume();
				break;
			case R.id.mini_next:
				action.playNext();
				break;
			case R.id.mini_vol_down:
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
	 * Built per view and passed to the progress controller in initViews.
	 */
	SeekListener progressListener = new VideoProgressListener(this);

	/**
	 * Only swaps the icon: the pause icon while playing, the play icon otherwise. Unlike
	 * AudioPlayView, no playing flag is kept.
	 */
	public void setPlaying(boolean isPlaying) {
		if (isPlaying) {
			playPauseButton.setImageResource(R.drawable.media_pause_blend);
		} else {
			playPauseButton.setImageResource(R.drawable.new_play_btn);
		}
	}

	/**
	 * Built once per view and package-visible. The completion and error listeners both mute
	 * STREAM_MUSIC through this view.
	 */
	MediaPlayer.OnCompletionListener completionListener = new VideoCompletionListener(this);

	MediaPlayer.OnErrorListener errorListener = new VideoErrorListener(this);
	AudioManager.OnAudioFocusChangeListener focusListener = new VideoFocusListener(this);

	/**
	 * Negation of paused, which only setPaused changes.
	 */
	public boolean isNotPaused() {
		return !paused;
	}
	public boolean isPaused() {
		return paused;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}
}
