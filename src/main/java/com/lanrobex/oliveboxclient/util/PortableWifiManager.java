package com.lanrobex.oliveboxclient.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PortableWifiManager {
	private static final String TAG = "PortableWifiManager";
	public static final int AP_STATE_DISABLED = 0;
	public static final int AP_STATE_ENABLING = 1;
	public static final int AP_STATE_ENABLED = 2;
	public static final int AP_STATE_DISABLING = 3;
	public static final int AP_STATE_FAILED = 4;
	private WifiManager wifiManager;
	private static PortableWifiManager instance;
	private Context context;
	private WifiScanReceiver scanReceiver;
	private List scanResults;
	private PortableWifiManager(Context context) {
		this.context = context;
		wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	}

	public static PortableWifiManager getInstance(Context context) {
		if (null == instance) {
			instance = new PortableWifiManager(context);
		}
		return instance;
	}

	public boolean isWifiEnabled() {
		boolean ret = false;
		if (null != wifiManager) {
			ret = wifiManager.isWifiEnabled();
		}
		return ret;
	}
	
	public WifiManager getWifiManager() {
		return wifiManager;
	}

	public void setWifiEnabled(boolean enabled) {
		if (null != wifiManager) {
			wifiManager.setWifiEnabled(enabled);
		}
	}

	public boolean setWifiApEnabled(boolean enabled) {
		if (enabled) {
			wifiManager.setWifiEnabled(false);
		}

		boolean ret = false;
		try {
			WifiConfiguration config = new WifiConfiguration();
			config.SSID = "homebox";
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
			config.preSharedKey = "WIFI_AP_PASSWORD";

			final Method method = wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, Boolean.TYPE);
			ret = (Boolean) method.invoke(wifiManager, config, enabled);

		} catch (Exception e) {
			Log.e(TAG, "Cannot set WiFi AP state", e);
		}

		return ret;
	}

	public boolean isWifiApEnabled() {
		int state = getWifiApState();
		return (AP_STATE_ENABLED == state || AP_STATE_DISABLING == state);
	}

	public int getWifiApState() {
		int ret = AP_STATE_FAILED;
		try {
			Method method = wifiManager.getClass().getMethod("getWifiApState");
			ret = (Integer)method.invoke(wifiManager);
		} catch (Exception e) {
			Log.e(TAG, "Cannot get WiFi AP state", e);
		}
		return ret;
	}

	public void connectToBoxAp(Handler handler, String APName, String APPsd) {
		scanResults = wifiManager.getScanResults();
		Log.d("TAG", "connectAP():" + (null == scanResults ? 0 : scanResults.size()));
		if (null == scanResults || 0 == scanResults.size()) {
			return;
		}
		WifiConfiguration config = new WifiConfiguration();
		for (Iterator iterator = scanResults.iterator(); iterator.hasNext();) {
			ScanResult scanResult = (ScanResult) iterator.next();
			if (scanResult.SSID.equals("homebox")) {
				config = new WifiConfiguration();
				config.SSID = "\"" + scanResult.SSID + "\"";
				config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
				if ("WIFI_AP_PASSWORD".matches("[0-9A-Fa-f]{64}")) {
					config.preSharedKey = "WIFI_AP_PASSWORD";
				} else {
					config.preSharedKey = '"' + "WIFI_AP_PASSWORD" + '"';
				}
				config.networkId = this.wifiManager.addNetwork(config);
				wifiManager.enableNetwork(config.networkId, true);
				handler.sendEmptyMessage(2);
				break;
			}
		}
	}

	public ArrayList getArpAddresses() {
		ArrayList ips = new ArrayList();
		try {
			BufferedReader br = new BufferedReader(new FileReader("/proc/net/arp"));
			String readLine;
			while ((readLine = br.readLine()) != null) {
				String[] parts = readLine.split(" +");
				if ((parts != null) && (parts.length >= 4)) {
					ips.add(parts[0]);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ips;
	}

	public ArrayList getConnectionIpAddresses() {
		ArrayList ips = new ArrayList();
		ips.add(intToIp(wifiManager.getConnectionInfo().getIpAddress()));
		return ips;
	}

	public void startScan(Handler handler) {
		wifiManager.setWifiEnabled(true);
		scanReceiver = new WifiScanReceiver(handler);
		context.registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		wifiManager.startScan();
	}

	/**
	 * Takes the scan results when they arrive and posts them to the handler as message 1.
	 */
	class WifiScanReceiver extends BroadcastReceiver {
		private final Handler handler;

		WifiScanReceiver(Handler handler) {
			this.handler = handler;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			scanResults = wifiManager.getScanResults();
			handler.obtainMessage(1, scanResults).sendToTarget();
		}
	}

	private String intToIp(int i) {
		String result = "";
		try {
			byte[] bytes = new byte[] {
					(byte) (0xff & i),
					(byte) ((0xff00 & i) >> 8),
					(byte) ((0xff0000 & i) >> 16),
					(byte) ((0xff000000 & i) >> 24)
			};
			result = Inet4Address.getByAddress(bytes).getHostAddress();
		} catch (Exception e) {
			result = "";
		}
		return result;
	}
}
