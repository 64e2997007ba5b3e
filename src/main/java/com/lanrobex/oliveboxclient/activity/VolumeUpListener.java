/*
 * Click handler on the settings screen that sends a volume change of +1 through the shared remote
 * control on every click.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;

import com.lanrobex.oliveboxclient.RemoteControl;

/**
 * Activity Listener
 */
class VolumeUpListener implements android.view.View.OnClickListener {
    final SettingsActivity activity;

    VolumeUpListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RemoteControl.getInstance().sendVolume(1);
    }
}
