/*
 * A Runnable that restarts the RemoteControl singleton once Wi-Fi is connected. It reads the state
 * of the Wi-Fi network and, only when that state is CONNECTED, calls stop and then start; in every
 * other case it just logs.
 */
package com.lanrobex.oliveboxclient.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanrobex.oliveboxclient.RemoteControl;
import com.lanrobex.oliveboxclient.util.AppLog;

class NetworkReconnectTask implements Runnable {

        public NetworkReconnectTask(ListenNetStateService service,Context context) {
                this.service = service;
                this.context = context;
        }
        private Context context;
        final ListenNetStateService service;

        @Override
        public void run() {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo.State wifiState = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
                // A broadcast can report Wi-Fi as available before it is connected, so only the
                // CONNECTED state triggers the restart.
                if (wifiState != null && NetworkInfo.State.CONNECTED == wifiState) {
                        RemoteControl.getInstance().stop();
                        RemoteControl.getInstance().start();
                } else {
                              AppLog.logInfo("client_shutdown");
                }

        }

}
