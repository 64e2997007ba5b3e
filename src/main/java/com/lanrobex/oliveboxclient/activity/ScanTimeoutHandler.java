/*
 * Handles DeviceScanActivity's scan timeout. DeviceReplyHandler removes a queued MSG_RESCAN when a
 * device answers, so DIALOG_SCAN_AGAIN appears only if no device answered before it ran.
 */
package com.lanrobex.oliveboxclient.activity;

import android.os.Handler;
import android.os.Message;

class ScanTimeoutHandler extends Handler

{
    final DeviceScanActivity activity;

    ScanTimeoutHandler(DeviceScanActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // Only what 0 is acted on, showing dialog 1; other messages are dropped without reaching
        // super.
        switch (msg.what)
        {
        case DeviceScanActivity.MSG_RESCAN:
            this.activity.showDialog(DeviceScanActivity.DIALOG_SCAN_AGAIN);
            return;
        }
    }
}
