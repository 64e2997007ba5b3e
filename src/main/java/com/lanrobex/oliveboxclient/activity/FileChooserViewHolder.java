/*
 * Caches the icon and name views of one file row, so FileChooserAdapter looks them up once per
 * inflated row instead of on every bind.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrobex.oliveboxclientforpersonal.R;

class FileChooserViewHolder {


    ImageView icon;
    TextView fileName;


    public FileChooserViewHolder(View layout) {
        icon = (ImageView)layout.findViewById(R.id.itemImage);
        fileName=(TextView)layout.findViewById(R.id.itemFileName);
    }

}
