/*
 * Lists the device's audio and video files, read once from MediaStore, as two ListView pages in a
 * ViewPager with a tab header for each. onCreate loads each media type into index-aligned lists,
 * builds the adapters and the pager, and wires tab taps and page changes so the tabs switch pages.
 * Tapping a row while OApplication reports a connection starts NavigatioinTabActivity. The intent
 * carries the tapped position, a command type and the full URL list of that media type, plus the
 * audio items or the video ids. The tapped row is also marked as playing.
 */
package com.lanrobex.oliveboxclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.media.AudioItem;
import com.lanrobex.oliveboxclient.media.MediaInfo;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.util.ArrayList;
import java.util.List;

public class PlayerActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * Column order matters: loadAudio looks up each column by its position in AUDIO_PROJECTION.
	 */
	private final static Uri AUDIO_URI = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
	private final static String[] AUDIO_PROJECTION = new String[] {
			MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
			MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.DATA,
			MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ARTIST };

	/**
	 * Holds AudioItem objects and backs the audio adapter. Index i must match audioUrls index i,
	 * because both are filled in the same loop.
	 */
	private ArrayList audioItems = new ArrayList();

	/**
	 * Holds the URLs of audioItems in the same order and is sent as the play_list extra, so the
	 * tapped position selects the right URL.
	 */
	private List audioUrls = new ArrayList();

	private final static Uri VIDEO_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
	/**
	 * Indexed by position in loadVideo, as with AUDIO_PROJECTION.
	 */
	private final static String[] VIDEO_PROJECTION = new String[] {
			MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME,
			MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION };
	/**
	 * videoItems, videoUrls and videoIds are filled together, so one row position indexes
	 * all three.
	 */
	private List videoItems = new ArrayList();
	private List videoUrls = new ArrayList();
	private List videoIds = new ArrayList();

	/**
	 * Both adapters are used in onItemClick, which updates the playing row of each on every tap.
	 */
	MusicListAdapter audioAdapter = null;
	VideoListAdapter videoAdapter = null;

	private TextView musicTab, videoTab;

	private static int TAB_MUSIC = 0;
	private static int TAB_VIDEO = 1;
	private int currentTab = TAB_MUSIC;
	private ListView musicList, videoList;

	private ViewPager viewPager;
	/**
	 * Pager pages in a fixed order, music at 0 and video at 1, matching the indexes onClick passes
	 * to setCurrentItem.
	 */
	List pageViews = null;

	private CharSequence unknownArtist;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_player_list);

		// Loaded before loadAudio, which substitutes it for MediaStore's <unknown> artist.
		unknownArtist = getResources().getText(R.string.unkonw_artist);

		LayoutInflater inflater = getLayoutInflater();
		// Inflated without a parent; these views become the pager pages through pageViews.
		View musicView = inflater.inflate(R.layout.show_music_view, null);
		View videoView = inflater.inflate(R.layout.show_video_view, null);

		musicTab = (TextView) findViewById(R.id.tab_music);
		musicTab.setOnClickListener(this);
		videoTab = (TextView) findViewById(R.id.tab_video);
		videoTab.setOnClickListener(this);

		// Each list is filled once here, before its adapter is built; nothing in this class
		// reloads them.
		loadAudio();
		musicList = (ListView) musicView.findViewById(R.id.musiclist);
		audioAdapter = new MusicListAdapter(this, audioItems);
		musicList.setAdapter(audioAdapter);
		musicList.setOnItemClickListener(this);
		musicList.setOnScrollListener(musicScrollListener);

		loadVideo();
		videoList = (ListView) videoView.findViewById(R.id.videoList);
		videoAdapter = new VideoListAdapter(this, videoItems);
		videoList.setAdapter(videoAdapter);
		videoList.setOnItemClickListener(this);
		videoList.setOnScrollListener(videoScrollListener);

		pageViews = new ArrayList();
		pageViews.add(musicView);
		pageViews.add(videoView);
		viewPager = (ViewPager) findViewById(R.id.photoViewpager);
		viewPager.setAdapter(new PlayerPagerAdapter(this));
		viewPager.setOnPageChangeListener(new PlayerPageChangeListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	private void loadAudio() {

		// No selection or sort order is given, so every row comes back in the provider's default
		// order.
		Cursor cursor = getContentResolver().query(AUDIO_URI,
				AUDIO_PROJECTION, null, null, null);
		// A null or empty cursor leaves the lists empty, so the adapters show nothing.
		if (cursor != null && cursor.moveToFirst()) {

			int idCol = cursor.getColumnIndex(AUDIO_PROJECTION[0]);
			int titleCol = cursor.getColumnIndex(AUDIO_PROJECTION[1]);
			int albumIdCol = cursor.getColumnIndex(AUDIO_PROJECTION[2]);
			int urlCol = cursor.getColumnIndex(AUDIO_PROJECTION[3]);
			int durationCol = cursor.getColumnIndex(AUDIO_PROJECTION[4]);
			int artistCol = cursor.getColumnIndex(AUDIO_PROJECTION[5]);
			while (!cursor.isAfterLast()) {

				AudioItem audio = new AudioItem();
				audio.setId(cursor.getInt(idCol));
				audio.setTitle(cursor.getString(titleCol));
				audio.setAlbumId(cursor.getInt(albumIdCol));
				audio.setUrl(cursor.getString(urlCol));
				audio.setDuration(cursor.getLong(durationCol));
				String artist = cursor.getString(artistCol);
				// MediaStore reports a missing artist as the literal <unknown>, which is swapped
				// for the localized string.
				if (artist.equals("<unknown>")) {
					audio.setArtist(unknownArtist.toString());
				} else {
					audio.setArtist(artist);
				}
				// Adding the item and its URL in the same pass keeps audioItems and audioUrls
				// index-aligned.
				audioItems.add(audio);
				audioUrls.add(audio.getUrl());
				cursor.moveToNext();
			}
			cursor.close();
		}

	}

	private void loadVideo() {

		Cursor cursor = getContentResolver().query(VIDEO_URI,
				VIDEO_PROJECTION, null, null, null);
		if (cursor != null && cursor.moveToFirst()) {

			int idCol = cursor.getColumnIndex(VIDEO_PROJECTION[0]);
			int titleCol = cursor.getColumnIndex(VIDEO_PROJECTION[1]);
			int urlCol = cursor.getColumnIndex(VIDEO_PROJECTION[2]);
			int durationCol = cursor.getColumnIndex(VIDEO_PROJECTION[3]);

			while (!cursor.isAfterLast()) {

				MediaInfo item = new MediaInfo();
				item.setId(cursor.getInt(idCol));
				item.setName(cursor.getString(titleCol));
				item.setUrl(cursor.getString(urlCol));
				// Video duration is read as an int here, while audio duration is read as a long.
				item.setDuration(cursor.getInt(durationCol));
				videoItems.add(item);
				videoUrls.add(item.getUrl());
				// The id is boxed so videoIds can be sent as an Integer ArrayList extra.
				videoIds.add(Integer.valueOf(item.getId()));
				cursor.moveToNext();

			}
			cursor.close();
		}
	}

	/**
	 * true marks the music tab as selected and clears the video tab; false does the reverse.
	 */
	final void selectTab(boolean sel) {

		if (sel) {
			musicTab.setBackgroundResource(R.drawable.scroll_title_bg_left_sel);
			videoTab.setBackgroundResource(R.drawable.scroll_title_bg_left);
		} else {
			musicTab.setBackgroundResource(R.drawable.scroll_title_bg_left);
			videoTab.setBackgroundResource(R.drawable.scroll_title_bg_left_sel);
		}
	}

	@Override
	public void onClick(View v) {
		// Tab taps update the tab backgrounds and move the pager to the matching page.
		switch (v.getId()) {
		case R.id.tab_music:
			selectTab(true);
			viewPager.setCurrentItem(0);
			break;
		case R.id.tab_video:
			selectTab(false);
			viewPager.setCurrentItem(1);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Without a connection the tap only shows a message and nothing is launched.
		if (OApplication.getInstance().connected) {
			// The adapter type decides which list was tapped, so position indexes that list's
			// parallel lists.
			BaseAdapter adapter = (BaseAdapter) parent.getAdapter();

			Intent intent = new Intent(this, NavigatioinTabActivity.class);
			// Example: tapping the third song sends position 2 with all audio URLs, so the
			// receiver can pick index 2 of play_list.
			intent.putExtra("play_uri_position", position);
			if (adapter instanceof MusicListAdapter) {
				intent.putExtra("command_type", "command_audio");
				// The cast holds because audioUrls is created as an ArrayList.
				intent.putStringArrayListExtra("play_list",
						(ArrayList) audioUrls);
				intent.putExtra("play_audio_id", audioItems);
				// The tapped list gets the position as its playing index and the other list gets
				// -1, so at most one list marks a playing row.
				audioAdapter.setPlayingIndex(position);
				audioAdapter.notifyDataSetChanged();
				videoAdapter.setPlayingIndex(-1);
				videoAdapter.notifyDataSetChanged();
			} else {
				intent.putExtra("command_type", "command_video");
				intent.putStringArrayListExtra("play_list",
						(ArrayList) videoUrls);
				intent.putIntegerArrayListExtra("play_video_id",
						(ArrayList) videoIds);
				audioAdapter.setPlayingIndex(-1);
				audioAdapter.notifyDataSetChanged();
				videoAdapter.setPlayingIndex(position);
				videoAdapter.notifyDataSetChanged();
			}
			startActivity(intent);

		} else {
			OApplication.getInstance().showText(
					getString(R.string.no_connection));
		}
	}

	/**
	 * Field initializers run before onCreate, so both scroll listeners exist when onCreate
	 * registers them.
	 */
	AbsListView.OnScrollListener videoScrollListener = new VideoListScrollListener(this);

	AbsListView.OnScrollListener musicScrollListener = new MusicListScrollListener(this);
}
