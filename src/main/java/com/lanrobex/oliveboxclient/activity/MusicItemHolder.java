/*
 * Caches the child views of one music list row so the adapter can fill them without repeated
 * lookups.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrobex.oliveboxclientforpersonal.R;

class MusicItemHolder {
	ImageView albumImage;
	TextView artistText;
	TextView durationText;
	ImageView playStateImage;
	TextView titleText;

	/**
	 * Expects a view inflated from the music item layout; a field stays null for any id the view
	 * lacks.
	 */
	public MusicItemHolder(View view) {
		this.albumImage = ((ImageView) view
				.findViewById(R.id.audio_album));
		this.titleText = ((TextView) view.findViewById(R.id.audio_title));
		this.artistText = ((TextView) view
				.findViewById(R.id.audio_artist));
		this.durationText = ((TextView) view
				.findViewById(R.id.audio_duration));
		this.playStateImage = ((ImageView) view
				.findViewById(R.id.audio_play_state));
	}

}
