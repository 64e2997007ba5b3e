/*
 * Helpers for timing update checks and testing connectivity; recordCheckTime stores the
 * epoch-millisecond string that isUpdateDue later parses.
 */
package com.lanrobex.oliveboxclient.update;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Date;

public class UpdateUtils {
	public static boolean isUpdateDue(String lastUpdateTick) {
		boolean bUpdate = true;
		
		// Long.parseLong throws NumberFormatException for a null or non-numeric value.
		long lTick = Long.parseLong(lastUpdateTick);
		
		Date dateNow = new Date();
		long cur_ms = dateNow.getTime() - lTick;
		// Counts whole days and truncates the rest, so 200000000 ms elapsed gives 2.
		long days = cur_ms / (1000 * 60 * 60 * 24);
		
		// The elapsed days are computed but an update is always due.
		bUpdate = true;
		
		return bUpdate;
	}

	
	public static void recordCheckTime(Context context) {
		Date dateNow = new Date();
		
		SharedPreferences settings = context.getSharedPreferences("olive_prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("last_update", "" + dateNow.getTime());
		// commit writes synchronously and returns whether the write succeeded.
		editor.commit();
	}
	
	public static boolean isNetworkConnected(Activity context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// With no active network the info is null, so the method returns false.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	
	public static final int TYPE_WIFI = 1;

	public static boolean isWifiAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);  
		// TYPE_WIFI is 1, the value of ConnectivityManager.TYPE_WIFI.
		return connectivityManager.getNetworkInfo(TYPE_WIFI).isAvailable();  
	}


}
