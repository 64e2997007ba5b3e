/*
 * The process-wide Application object. onCreate stores the singleton, takes a Wi-Fi multicast
 * lock, starts ListenNetStateService, prepares the file directories and installs the crash
 * handler. onTerminate releases the locks and stops that service. Static fields and setting() give
 * other classes defaults and preference lookups. Instance fields hold connection state (local
 * address, port, screen size, offset) and a shared item list that callers fill and copy out.
 */
package com.lanrobex.oliveboxclient;

import android.app.Application;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.lanrobex.oliveboxclient.activity.DeviceScanActivity;
import com.lanrobex.oliveboxclient.core.ListenNetStateService;
import com.lanrobex.oliveboxclient.util.PptFileUtil;
import com.lanrobex.oliveboxclient.util.AppLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OApplication extends Application {
	public final static String sdcardRoot = "/mnt/sdcard/";
	/**
	 * Assigned in onCreate, so getInstance() returns null before then, and setting() reads
	 * preferences through this reference.
	 */
	private static OApplication instance;
	private final static float scaleFactor = 0.75f;
	private final static int memoryLimit = 1024 * 1024 *16;
	public static String serverBaseUrl = "";
	public static String appTitle = "OliveOffice";
	public static String appLabel = "OliveOffice";
	public static int defaultPort = 2121;
	public static boolean loggingEnabled = false;
	public static boolean verboseLogging = false;
	private WifiManager.MulticastLock multicastLock;

	private PowerManager powerManager = null;
	private PowerManager.WakeLock wakeLock = null;

	public DeviceScanActivity scanActivity = null;
	public String getLocalAddress() {
		return localAddress;
	}
	public void setLocalAddress(String localAddress) {
		this.localAddress = localAddress;
	}

	private String localAddress="";

	private int port=12344;

	public int screenWidth=0;
	public int screenHeight=0;
	public boolean connected=false;
	public int offsetX=0;
	public int offsetY=0;

	public void onCreate() {
		// This is assigned before the other steps, so getInstance() and setting() already work for
		// anything those later calls reach.
		instance = this;
		AppLog.logInfo("DisplayClientApplication onCreate");
		acquireMulticastLock();
		startService(new Intent(this, ListenNetStateService.class));

		PptFileUtil.initDirectories();
		CrashHandler.getInstance().init(getApplicationContext());
		super.onCreate();

	}

	public static OApplication getInstance() {
		return instance;
	}

	/**
	 * A network setting (address, port, URL) from the default SharedPreferences; the code's own
	 * value is the default, so that runs here can point it at this machine.
	 */
	public static String setting(String key, String defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(instance).getString(key, defaultValue);
	}

	/**
	 * The default goes through the string overload and is then parsed back. With no stored value
	 * and a default of 12344, the result is 12344. A stored "9000" gives 9000, and a stored value
	 * that is not a decimal int makes parseInt throw NumberFormatException.
	 */
	public static int setting(String key, int defaultValue) {
		return Integer.parseInt(setting(key, String.valueOf(defaultValue)));
	}

	/**
	 * Each call asks PowerManager for a new FULL_WAKE_LOCK and stores it in the field.
	 * releaseWakeLock only releases the lock held in that field.
	 */
	public void acquireWakeLock() {
		powerManager = (PowerManager) getSystemService(POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
		wakeLock.acquire();
	}

	/**
	 * Nulling the field keeps a later call, such as onTerminate's, from releasing the same lock again.
	 */
	public void releaseWakeLock() {
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
	}

	public void onTerminate() {
		AppLog.logInfo("DisplayClientApplication onTerminate");
		multicastLock.release();
		// The lock is only set once acquireWakeLock() has run.
		releaseWakeLock();
		stopService(new Intent(this, ListenNetStateService.class));
		super.onTerminate();
	}

	/**
	 * The multicast lock lets the Wi-Fi stack deliver multicast packets to this app. It is taken
	 * in onCreate and released in onTerminate.
	 */
	private void acquireMulticastLock() {
		WifiManager wifi = (WifiManager) getSystemService(WIFI_SERVICE);
		multicastLock = wifi.createMulticastLock("multicast.test");
		multicastLock.acquire();
	}

	public void showToast(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
	}

	public void showText(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	/**
	 * A raw, unsynchronized list shared by every caller of the application object. addItems
	 * returns whether the list changed, following Collection.addAll.
	 */
	private List items=new ArrayList();

	public void clearItems() {
		items.clear();
	}

	public boolean addItems(Collection newItems) {
		return items.addAll(newItems);
	}

	public int getItemCount() {
		return items.size();
	}

	/**
	 * Appends the items to the caller's collection instead of replacing its contents, so callers
	 * wanting only these items must clear it first.
	 */
	public boolean copyItemsTo(Collection c) {
		return c.addAll(items);
	}
	/**
	 * Sets both offsets together, so readers of the public fields never see one updated without
	 * the other by this call.
	 */
	public void setOffset(int offsetX, int offsetY) {
		this.offsetX=offsetX;
		this.offsetY=offsetY;
	}
}
