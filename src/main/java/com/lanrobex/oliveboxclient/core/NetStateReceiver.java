/*
 * Reacts to connectivity broadcasts for a ListenNetStateService. On each connectivity change it
 * refreshes the service's connectivity manager and active network info. When the active network is
 * available and is Wi-Fi, it starts a NetworkReconnectTask on a new thread; otherwise it only
 * logs.
 */
package com.lanrobex.oliveboxclient.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.lanrobex.oliveboxclient.util.AppLog;

class NetStateReceiver extends BroadcastReceiver {

        NetStateReceiver(ListenNetStateService service) {
                this.service = service;
        }
        final ListenNetStateService service;

        @Override
        public void onReceive(Context context, Intent intent) {
           if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                 // These are the service's own fields, so after each broadcast the service holds
                 // the latest connectivity manager and network info.
                 service.connectivityManager = (ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE);
                   service.networkInfo = service.connectivityManager.getActiveNetworkInfo();
                   // getActiveNetworkInfo returns null when no network is active, so the null
                   // check has to come before isAvailable.
                   if(service.networkInfo != null && service.networkInfo.isAvailable()){
                           service.networkInfo.getTypeName();
                           //判断网络类型
                           int type = service.networkInfo.getType();
                           // Wi-Fi 可用时在后台重新连接
                           if(type == ConnectivityManager.TYPE_WIFI) {
                                   AppLog.logInfo("ConnectivityManager.TYPE_WIFI 打开");
                                   // onReceive normally runs on the main thread, so the reconnect
                                   // work is moved to its own thread.
                                   new Thread(new NetworkReconnectTask(service,context)).start();
                           }
                   }else {
                   AppLog.logInfo("ConnectivityManager.TYPE_WIFI 关闭");

                   }        
           }        
          
        }

}
