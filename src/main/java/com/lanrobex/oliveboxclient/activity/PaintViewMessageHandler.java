/*
 * Handles messages for the paint screen: code 1 shows the application's text saying the microphone
 * is not supported, and every message is then passed to the base handler.
 */
package com.lanrobex.oliveboxclient.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclientforpersonal.R;

class PaintViewMessageHandler extends Handler

{
    final PaintViewActivity activity;

    PaintViewMessageHandler(PaintViewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        if (msg.what == 1)
            OApplication.getInstance().showText(this.activity.getString(R.string.voice_nonsupport_microphone));
        super.handleMessage(msg);
    }
}
