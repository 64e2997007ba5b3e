package com.lanrobex.oliveboxclient.net;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lanrobex.oliveboxclient.OApplication;

import java.io.File;
import java.io.IOException;

public class NanoHTTPService extends Service {
    private HttpServer server;

    public final String rootDir = "/";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (server == null) {
            startServer(rootDir, OApplication.setting("http_port", 8008));
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopServer();
        super.onDestroy();
    }

    private int startServer(String rootDir, int port) {
        try {
            server = HttpServer.start(port, new File(rootDir));
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    private void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }
}
