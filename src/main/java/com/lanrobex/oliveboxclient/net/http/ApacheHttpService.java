/*
 * Keeps an HTTP server thread running for the life of this Android service: the first start
 * command creates and starts it on the http_port setting (8008 passed as default), later start
 * commands reuse it, and onDestroy stops it.
 */
package com.lanrobex.oliveboxclient.net.http;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lanrobex.oliveboxclient.OApplication;

public class ApacheHttpService extends Service{
	final public String serverName="";
	private HttpServerThread server=null;
	@Override 
	public void onCreate() { 
		super.onCreate();
		
	}
	@Override 
	public void onDestroy() { 
		if(server!=null)
			server.stopServer();
		super.onDestroy();
	}
	@Override 
	public int onStartCommand(Intent intent, int flags, int startId) { 
		if(server==null)
		{
			server=new HttpServerThread(this, "server","", OApplication.setting("http_port", 8008));
            server.start();
		}
		// Sticky, so Android recreates the service after killing it and onStartCommand runs again.
		return START_STICKY;
	}
	@Override 
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override 
	public boolean onUnbind(Intent intent) { 
		return super.onUnbind(intent);
	}
}
