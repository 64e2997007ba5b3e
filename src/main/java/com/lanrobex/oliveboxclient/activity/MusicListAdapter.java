/*
 * Feeds a list view with music rows. Each row is inflated once, tagged with a MusicItemHolder and
 * reused, then filled from the AudioItem at its position. The cover is either loaded for each item
 * or replaced by a default image, depending on showCover, and the row at playingIndex gets a
 * playing marker. Neither setter refreshes the list, so a change shows only when rows are drawn
 * again.
 */
package com.lanrobex.oliveboxclient.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanrobex.oliveboxclient.media.AudioAlbumArt;
import com.lanrobex.oliveboxclient.media.AudioItem;
import com.lanrobex.oliveboxclient.media.MediaInfo;
import com.lanrobex.oliveboxclient.media.TimeFormatter;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.util.List;

public class MusicListAdapter extends BaseAdapter {
	private static String TAG = "MusicAdapter";
	private List musics;
	LayoutInflater inflater;
	private Context context;
	private boolean showCover;
	/**
	 * -1 matches no row, so no playing marker is shown until setPlayingIndex is called.
	 */
	private int playingIndex;

	public MusicListAdapter(Context context, List musics) {
		this.musics = null;
		this.inflater = null;
		this.context = null;
		this.showCover = true;
		this.playingIndex = -1;

		this.context = context;
		this.inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.musics = musics;
	}

	public void setShowCover(boolean showCover) {
		this.showCover = showCover;
	}

	public void setPlayingIndex(int playingIndex) {
		this.playingIndex = playingIndex;
	}

	@Override
	public int getCount() {

		return musics.size();
	}

	public MediaInfo getMusic(int position) {
		return (MediaInfo) musics.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0L;
	}

	@Override
	public Object getItem(int position) {
		return getMusic(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MusicItemHolder holder;

		// A recycled view without a tag has no holder, so it is inflated anew instead of being
		// cast.
		if ((convertView == null) || (convertView.getTag() == null)) {
			convertView = this.inflater.inflate(R.layout.show_music__item, null);
			holder = new MusicItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (MusicItemHolder) convertView.getTag();
		}
		// Each list element must be an AudioItem here, or the cast throws.
		AudioItem item = (AudioItem) getMusic(position);
		
		 if (this.showCover){
	        	holder.albumImage.setImageBitmap(AudioAlbumArt.getArtwork(this.context, item.getId(), item.getAlbumId(), true));
	       }else{
	     	  holder.albumImage.setImageResource(R.drawable.audio_item_album_default); 
	        }
		holder.titleText.setText(item.getName());
		holder.artistText.setText(item.getArtist());
		// Duration is in milliseconds and is cut to whole seconds before formatting, so 245900
		// becomes 245.
		holder.durationText.setText(TimeFormatter
				.formatDuration(this.context, item.getDuration()
						/ 1000L));
		// Other rows get the marker cleared because a reused row may still show it from an earlier
		// position.
		if (this.playingIndex == position)
			holder.playStateImage
					.setImageResource(R.drawable.audio_playing);
		else
			holder.playStateImage.setImageBitmap(null);
		return convertView;
	}
}
