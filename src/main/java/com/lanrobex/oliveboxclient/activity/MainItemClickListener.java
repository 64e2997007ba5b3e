/*
 * Routes a tap on the main grid to a screen, using the icon resource id stored at the tapped
 * position to choose the target activity. The whiteboard, FTP and media screens open only once a
 * server address is known; otherwise a toast asks the user to scan for a device. The settings
 * screen opens in two modes, with an "update" extra of false or true depending on which settings
 * icon was tapped.
 */
package com.lanrobex.oliveboxclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.pptcontroller.PptListActivity;
import com.lanrobex.oliveboxclientforpersonal.R;

class MainItemClickListener implements AdapterView.OnItemClickListener {
	final OliveMainActivity activity;
	/**
	 * Fixed when the listener is built, so it must match the grid being shown, or positions are
	 * looked up in the wrong icon array.
	 */
	final boolean updateAvailable;

	MainItemClickListener(OliveMainActivity activity, boolean updateAvailable) {
		this.activity = activity;
		this.updateAvailable = updateAvailable;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		// updateAvailable selects updateItemIcons, otherwise itemIcons. The icon id at that position
		// decides the action, so each array must follow the list's order.
		int resId = updateAvailable ? activity.updateItemIcons[position]
				: activity.itemIcons[position];
		switch (resId) {
		// This icon and the remote control icon both open MouseActivity.
		case R.drawable.apk_olivebox: {
			intent.setClass(activity, MouseActivity.class);
			activity.startActivity(intent);
			break;
		}
		case R.drawable.item_device: {
			intent.setClass(activity, DeviceScanActivity.class);
			// Unlike the other targets, the scan screen is started in a new task.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
			break;
		}
		case R.drawable.item_whiteboard:
		case R.drawable.item_ftp: {
			// FTP, media and the whiteboard need a scanned server address. A null or empty address shows a prompt
			// instead.
			if (TextUtils.isEmpty(OApplication.getInstance()
					.getLocalAddress())) {
				Toast.makeText(activity.getApplicationContext(),
						activity.getString(R.string.please_scan_device),
						Toast.LENGTH_SHORT).show();
			} else {
				// One case serves two icons, so the resource id picks FTP or the whiteboard here.
				intent.setClass(activity, resId == R.drawable.item_ftp ? FtpMainActivity.class : PaintViewActivity.class);
				activity.startActivity(intent);
			}
			break;
		}
		case R.drawable.item_media_bg: {
			if (TextUtils.isEmpty(OApplication.getInstance()
					.getLocalAddress())) {
				Toast.makeText(activity.getApplicationContext(),
						activity.getString(R.string.please_scan_device),
						Toast.LENGTH_SHORT).show();
			} else {
				intent.setClass(activity, NavigatioinTabActivity.class);
				activity.startActivity(intent);
			}
			break;
		}
		case R.drawable.item_ppt: {
			intent.setClass(activity, PptListActivity.class);
			activity.startActivity(intent);
			break;
		}
		case R.drawable.item_remote_controll: {
			intent.setClass(activity, MouseActivity.class);
			activity.startActivity(intent);
			break;
		}
		case R.drawable.item_settings: {
			intent.setClass(activity, MainSettingsActivity.class);
			Bundle bundle = new Bundle();
			// False marks the plain settings entry; the update entry below passes true.
			bundle.putBoolean("update", false);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		}
		case R.drawable.item_update_settings: {
			intent.setClass(activity, MainSettingsActivity.class);
			Bundle bundle = new Bundle();
			bundle.putBoolean("update", true);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		}
		// Unknown ids do nothing, so any icon added to the arrays also needs a case here.
		default:
			break;
		}
	}
}
