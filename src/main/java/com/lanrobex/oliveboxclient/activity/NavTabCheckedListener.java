/*
 * Switches the tab host to the tab tagged for the checked radio button. Before the settings tab is
 * shown, the activity's server name is put on the settings intent as the "ServerName" extra. The
 * control tab opens only while the app is marked connected; otherwise a no-connection toast
 * appears and the current tab stays.
 */
package com.lanrobex.oliveboxclient.activity;

import android.widget.RadioGroup;
import android.widget.Toast;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.util.AppLog;
import com.lanrobex.oliveboxclientforpersonal.R;

class NavTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final NavigatioinTabActivity activity;

	NavTabCheckedListener(NavigatioinTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.imagePhoto:
			this.activity.tabHost.setCurrentTabByTag("map_storage");
			break;
		case R.id.imagePlayer:
			this.activity.tabHost.setCurrentTabByTag("media");
			break;
		case R.id.imageOffice:
			this.activity.tabHost.setCurrentTabByTag("office");
			break;
		case R.id.imageSettings:
			if(!activity.serverName.equals("")){
				this.activity.settingsIntent.putExtra("ServerName", this.activity.serverName);
			} else {
				this.activity.settingsIntent.putExtra("ServerName", "");
			}
			this.activity.tabHost.setCurrentTabByTag("settings");
			break;

		case R.id.imageElecontrol:
			if (OApplication.getInstance().connected) {
				this.activity.tabHost.setCurrentTabByTag("control");
			}
			else {
				Toast.makeText(
						this.activity,
						this.activity.getString(R.string.no_connection),
						Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.imageRemoteControl:
			this.activity.tabHost.setCurrentTabByTag("remote_control");
			break;

		default:
			break;
		}
		// This is logged for every checked id, including unknown ids that change nothing.
		AppLog.logInfo("NavigatioinTabActivity onCheckedChangeListener >>>"
				+ this.activity.tabHost.getCurrentTabTag());
	}
}
