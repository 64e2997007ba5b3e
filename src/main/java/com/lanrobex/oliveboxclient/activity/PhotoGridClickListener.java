/*
 * Starts NavigatioinTabActivity for a tapped cell of ImageActivity's photo grid, passing the
 * position and the full path list as extras, but only while OApplication marks the app connected.
 */
package com.lanrobex.oliveboxclient.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.util.ArrayList;

class PhotoGridClickListener implements AdapterView.OnItemClickListener {
	final ImageActivity activity;

	PhotoGridClickListener(ImageActivity activity) {
		this.activity = activity;
	}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Only while connected: opens NavigatioinTabActivity with the whole path list and the
			// tapped position. Otherwise it shows the no-connection text.
			if (OApplication.getInstance().connected) {
				Intent intent = new Intent(activity, NavigatioinTabActivity.class);
				// The type extra is fixed to command_image for every tap from this grid.
				intent.putExtra(
						"command_type",
						"command_image");
				// This is the grid index, so it matches an entry of play_list only if the adapter
				// shows photoPaths in the same order.
				intent.putExtra("play_uri_position", position);
				// The cast requires photoPaths to be an ArrayList at runtime.
				intent.putStringArrayListExtra("play_list",
						(ArrayList<String>) activity.photoPaths);
				activity.startActivity(intent);
			}

			else {
				OApplication.getInstance().showText(
						activity.getString(R.string.no_connection));
			}
		}
	}
