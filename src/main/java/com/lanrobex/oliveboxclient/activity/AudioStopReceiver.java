/*
 * Listens for broadcasts. When the stop-audio action arrives and the remote control screen's
 * current action is an audio player, it resets that player and clears the screen's current action,
 * so later broadcasts find nothing to stop.
 */
package com.lanrobex.oliveboxclient.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lanrobex.oliveboxclient.media.AudioPlayer;

/**
 * Stops the current audio action when the stop-audio broadcast arrives.
 */
class AudioStopReceiver extends BroadcastReceiver {
    final RemoteControlActivity activity;

    AudioStopReceiver(RemoteControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v(RemoteControlActivity.TAG, "onReceive : " + intent.getAction());
        // Any other action is only logged above and is otherwise ignored.
        if ("com.olive.action.stopaudio".equals(intent.getAction())) {
            if (activity.currentAction != null && activity.currentAction instanceof AudioPlayer) {
                Log.v(RemoteControlActivity.TAG, "instanceof ReceivedAudioAction ###### ");
                activity.currentAction.reset();
                activity.currentAction = null;
            }
        }
    }
}
