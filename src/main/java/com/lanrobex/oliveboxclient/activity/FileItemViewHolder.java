/*
 * Created by FileItemAdapter for each inflated row and kept in that row's tag.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrobex.oliveboxclientforpersonal.R;

/**
 * Caches the icon, name and time views of one file row.
 */
class FileItemViewHolder {
    ImageView iconView;

    TextView nameView;

    TextView timeView;

    /**
     * view must contain itemImage, itemFileName and itemFileTime; a missing id leaves its field
     * null.
     */
    public FileItemViewHolder(View view) {

        iconView = (ImageView) view.findViewById(R.id.itemImage);
        nameView = (TextView) view.findViewById(R.id.itemFileName);
        timeView = (TextView) view.findViewById(R.id.itemFileTime);
    }
}
