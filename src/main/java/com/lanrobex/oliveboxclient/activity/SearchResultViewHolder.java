/*
 * Holds the icon and name views of one search result item, so SearchResultAdapter can refill a
 * reused view without new lookups.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrobex.oliveboxclientforpersonal.R;

class SearchResultViewHolder {
    ImageView iconView;
    TextView nameView;

    public SearchResultViewHolder(View view) {
        iconView = (ImageView) view.findViewById(R.id.imgFileIcon);
        nameView = (TextView) view.findViewById(R.id.tvFileName);
    }
}
