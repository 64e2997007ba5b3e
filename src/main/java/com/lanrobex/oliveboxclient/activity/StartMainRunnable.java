/*
 * Runs after the splash delay. It opens the tab screen with the given intent in a new task, then
 * finishes the splash screen so back does not return to it.
 */
package com.lanrobex.oliveboxclient.activity;

import android.content.Intent;

class StartMainRunnable implements Runnable {

    final launchMainActivity activity;
    final Intent intent;

    StartMainRunnable(launchMainActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {// start main activity
        intent.setClass(activity, NavigatioinTabActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
