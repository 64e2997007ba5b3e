/*
 * Caches the icon, file name and time views of one list row, looking each up by id once so an
 * adapter can reuse them.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrobex.oliveboxclientforpersonal.R;

class DocumentViewHolder {
	ImageView icon;
	TextView name;
	TextView time;

	public DocumentViewHolder(View view) {
		this.icon = ((ImageView) view.findViewById(R.id.itemImage));
		this.name = ((TextView) view.findViewById(R.id.itemFileName));
		this.time = ((TextView) view.findViewById(R.id.itemFileTime));
	}
}
