/*
 * Holds the icon, name, size and date views of one file row, looked up once. Code that reuses the
 * row can then set them without repeating findViewById.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrobex.oliveboxclientforpersonal.R;

class FileViewHolder {

	ImageView icon;
	TextView nameView;
	TextView sizeView;
	TextView dateView;

	public FileViewHolder(View layout) {
		icon = (ImageView) layout.findViewById(R.id.imgFileType);
		nameView = (TextView) layout.findViewById(R.id.tvFileName);
		sizeView = (TextView) layout.findViewById(R.id.tvFileSize);
		dateView = (TextView) layout.findViewById(R.id.tvFileDate);
	}
}
