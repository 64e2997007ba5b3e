/*
 * Supplies video rows to a list view, reusing each inflated row through a VideoItemHolder tag.
 * Thumbnails come from a VideoThumbnailLoader keyed by the video id, which gets the showCover flag
 * and has vedio_default as its loading image. Title and duration come from the MediaInfo, and the
 * row at playingIndex gets the playing marker. Neither setter refreshes the list, so a change
 * shows when rows are next drawn.
 */
package com.lanrobex.oliveboxclient.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanrobex.oliveboxclient.media.MediaInfo;
import com.lanrobex.oliveboxclient.media.TimeFormatter;
import com.lanrobex.oliveboxclient.media.VideoThumbnailLoader;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.util.List;

public class VideoListAdapter extends BaseAdapter {
	private static String TAG = "VideoAdapter";
	private List videos;
	LayoutInflater inflater;
	private Context context;
	private int playingIndex;
	private VideoThumbnailLoader imageLoader;
	private boolean showCover;

	public VideoListAdapter(Context context, List videos) {
		this.videos = null;
		this.inflater = null;
		this.context = null;
		// -1 matches no position, so no row is marked until setPlayingIndex is called.
		this.playingIndex = -1;
		this.showCover = true;
		
		this.context = context;
		this.inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.videos = videos;
		this.imageLoader = new VideoThumbnailLoader(context);
		this.imageLoader.setLoadingResource(R.drawable.vedio_default);
	}

	public void setShowCover(boolean showCover) {
		this.showCover = showCover;
	}

	public void setPlayingIndex(int playingIndex) {
		this.playingIndex = playingIndex;
	}

	@Override
	public int getCount() {
		return videos.size();
		
	}

	public MediaInfo getVideo(int position) {
		return (MediaInfo) videos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return getVideo(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		VideoItemHolder holder;
		
		// Rows without a holder tag are inflated fresh rather than cast.
		if ((convertView == null) || (convertView.getTag() == null)) {
			convertView = this.inflater.inflate(R.layout.show_video_item, null);
			holder = new VideoItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (VideoItemHolder) convertView.getTag();
		}
		
		MediaInfo video = getVideo(position);
		// The id is passed as a string key, so id 42 becomes "42".
		this.imageLoader.loadImage(String.valueOf(video.getId()),holder.albumImage, this.showCover);
		holder.titleText.setText(video.getName());
		// Duration in milliseconds is cut to whole seconds, so 90500 becomes 90.
		holder.durationText.setText(TimeFormatter.formatDuration(this.context, video.getDuration() / 1000L));
		// Other rows have the marker cleared because a recycled row may still carry it.
		if (this.playingIndex == position)
			holder.playStateImage.setImageResource(R.drawable.audio_playing);
		else
			holder.playStateImage.setImageBitmap(null);

		return convertView;
	}

}
