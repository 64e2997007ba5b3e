/*
 * Bridges the spreadsheet viewer's load callbacks to the activity handler. Failure, completion and
 * progress become MSG_ERROR, MSG_LOADED and MSG_LOADING messages, so the UI work runs on the
 * handler's thread. The encryption and wrong-password callbacks do nothing.
 */
package com.lanrobex.oliveboxclient.activity;

import android.os.Message;

import com.lanrobex.sdk.view.excel.viewer.api.event.IProgressListener;

class PlayExcelProgressListener implements IProgressListener

{
    final PlayExcelActivity activity;

    PlayExcelProgressListener(PlayExcelActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void failed(Throwable throwable)
    {
        this.activity.handler.sendEmptyMessage(PlayExcelActivity.MSG_ERROR);
    }

    @Override
    public void loaded()
    {
        // Dropping any queued MSG_LOADED, including the delayed one posted at progress 10000,
        // leaves only this immediate one pending.
        if (this.activity.handler.hasMessages(PlayExcelActivity.MSG_LOADED))
            this.activity.handler.removeMessages(PlayExcelActivity.MSG_LOADED);
        this.activity.handler.sendEmptyMessage(PlayExcelActivity.MSG_LOADED);
    }

    @Override
    public void setProgress(int progress)
    {
        Message msg = new Message();
        // arg1 carries the progress value unscaled, and 10000 is the value treated as complete.
        msg.arg1 = progress;
        msg.what = PlayExcelActivity.MSG_LOADING;
        this.activity.handler.sendMessage(msg);
        // Once progress is complete, report loading as finished after a delay
        if (progress == 10000)
            this.activity.handler.sendMessageDelayed(this.activity.handler.obtainMessage(PlayExcelActivity.MSG_LOADED), 2000L);
    }

    @Override
    public void encrypted()
    {
    }

    @Override
    public void wrongPassword()
    {
    }
}
