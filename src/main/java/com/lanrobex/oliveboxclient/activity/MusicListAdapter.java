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

/**
 * Binds the musics list to show_music__item rows. The list is held by reference, and every element
 * must be an AudioItem.
 */
public class MusicListAdapter extends BaseAdapter {
	private static String TAG = "MusicAdapter";
	private List musics;
	LayoutInflater inflater;
	private Context context;
	private boolean showCover;
	private int playingIndex;

	public MusicListAdapter(Context context, List musics) {
		this.musics = null;
		this.inflater = null;
		this.context = null;
		this.showCover = true;
		// -1 never matches a position, so no row is marked as playing until setPlayingIndex is
		// called.
		this.playingIndex = -1;

		this.context = context;
		this.inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.musics = musics;
	}

	public void setShowCover(boolean paramBoolean) {
		this.showCover = paramBoolean;
	}

	public void setPlayingIndex(int paramInt) {
		this.playingIndex = paramInt;
	}

	@Override
	public int getCount() {

		return musics.size();
	}

	public MediaInfo getMusic(int paramInt) {
		return (MediaInfo) musics.get(paramInt);
	}

	@Override
	public long getItemId(int paramInt) {
		// Every row reports id 0.
		return 0L;
	}

	@Override
	public Object getItem(int paramInt) {
		return getMusic(paramInt);
	}

	@Override
	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		MusicItemHolder localMusicItemHolder;

		// A view without a holder tag is inflated afresh instead of being cast.
		if ((paramView == null) || (paramView.getTag() == null)) {
			paramView = this.inflater.inflate(R.layout.show_music__item, null);
			localMusicItemHolder = new MusicItemHolder(paramView);
			paramView.setTag(localMusicItemHolder);
		} else {
			localMusicItemHolder = (MusicItemHolder) paramView.getTag();
		}
		// The cast throws if the list holds a MediaInfo that is not an AudioItem.
		AudioItem localAudioItem = (AudioItem) getMusic(paramInt);
		
		 // With covers off, the default art is set explicitly so a recycled row never keeps
		 // another song's artwork.
		 if (this.showCover){
	        	localMusicItemHolder.albumImage.setImageBitmap(AudioAlbumArt.getArtwork(this.context, localAudioItem.getId(), localAudioItem.getAlbumId(), true));
	       }else{
	     	  localMusicItemHolder.albumImage.setImageResource(R.drawable.audio_item_album_default); 
	        }
		localMusicItemHolder.titleText.setText(localAudioItem.getName());
		localMusicItemHolder.artistText.setText(localAudioItem.getArtist());
		// Integer division truncates: 125999 becomes 125.
		localMusicItemHolder.durationText.setText(TimeFormatter
				.formatDuration(this.context, localAudioItem.getDuration()
						/ 1000L));
		// The else branch clears the icon so recycled rows don't show a stale playing icon.
		if (this.playingIndex == paramInt)
			localMusicItemHolder.playStateImage
					.setImageResource(R.drawable.audio_playing);
		else
			localMusicItemHolder.playStateImage.setImageBitmap(null);
		return paramView;
	}
}
