/*
 * Background service whose only job is to keep a NetStateReceiver registered for connectivity
 * broadcasts for as long as the service lives. Registration happens in onCreate and unregistration
 * in onDestroy, so the two calls must stay paired.
 */
package com.lanrobex.oliveboxclient.core;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

/**
 * Started by OApplication: listens for connectivity changes through NetStateReceiver, which
 * restarts the UDP link when Wi-Fi comes back.
 */
public class ListenNetStateService extends Service {
	ConnectivityManager connectivityManager;
	NetworkInfo networkInfo;
	private NetStateReceiver receiver;

	@Override
	public void onCreate() {
		super.onCreate();
		receiver = new NetStateReceiver(this);
		registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service after it is killed, so the receiver
		// is registered again.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
