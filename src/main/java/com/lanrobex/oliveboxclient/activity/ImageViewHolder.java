/*
 * Holds the image view of one thumbnail row; bindView must run before imageView is read.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;
import android.widget.ImageView;

import com.lanrobex.oliveboxclientforpersonal.R;

class ImageViewHolder {
    ImageView imageView;
    
    public void bindView(View view){
        imageView = (ImageView)view.findViewById(R.id.imageShow);
    }
}
