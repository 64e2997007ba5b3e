/*
 * Holds the album image, title, duration and play-state views of one video row, looked up once so
 * the adapter can refill them.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrobex.oliveboxclientforpersonal.R;

class VideoItemHolder
{
  ImageView albumImage;
  TextView durationText;
  ImageView playStateImage;
  TextView titleText;

  /**
   * A field stays null for any id the given view lacks.
   */
  public VideoItemHolder(View view)
  {
    this.albumImage = ((ImageView)view.findViewById(R.id.video_album));
    this.titleText = ((TextView)view.findViewById(R.id.video_title));
    this.durationText = ((TextView)view.findViewById(R.id.video_duration));
    this.playStateImage = ((ImageView)view.findViewById(R.id.video_play_state));
  }
}
