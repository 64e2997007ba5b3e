/*
 * Turns each message's what code into activity progress by multiplying it by ten, so what 7 sets
 * progress 70.
 */
package com.lanrobex.oliveboxclient.activity;

import android.os.Handler;
import android.os.Message;

class PlayWordHandler extends Handler

{
    final PlayWordActivity activity;

    PlayWordHandler(PlayWordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        this.activity.setProgress(msg.what * 10);
        super.handleMessage(msg);
    }
}
