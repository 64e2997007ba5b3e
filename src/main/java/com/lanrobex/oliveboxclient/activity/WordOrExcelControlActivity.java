/*
 * Activity group that hosts one child activity at a time in its controlActivityGroup layout. The
 * child is chosen by the command_extra string of the launching intent or any later one. The
 * file-chooser, Word and Excel commands redirect that same intent to their activity and start it
 * under a fixed id; any other or missing command changes nothing. The public static instance field
 * exposes the most recently created group.
 */
package com.lanrobex.oliveboxclient.activity;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.lanrobex.oliveboxclient.util.AppLog;
import com.lanrobex.oliveboxclientforpersonal.R;

public class WordOrExcelControlActivity extends ActivityGroup {

	public static WordOrExcelControlActivity instance;

	private LinearLayout container;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.control_layout);
		container = (LinearLayout) findViewById(R.id.controlActivityGroup);

		// Each routing replaces the container's view.
		handleIntent(getIntent());
		
		// Set only after the first routing, so during that routing instance still holds the
		// previous group or null.
		instance=this;
	}

	private void handleIntent(Intent intent) {
		String command = intent.getStringExtra("command_extra");
		routeCommand(intent, command);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void routeCommand(Intent intent, String command) {
		if ("command_filechooser".equals(command)) {
			intent.setClass(this, FileChooserActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startChildActivity("FileChooserActivity", intent);
		} else if ("command_word".equals(command)) {
			intent.setClass(this, PlayWordActivity.class);
			intent.setData(intent.getData());
			AppLog.logInfo("WordOrExcelControlActivity Word getDate()>>>"
					+ intent.getData());
			// setFlags replaces all existing flags, so only CLEAR_TOP remains on the redirected
			// intent.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setAction(Intent.ACTION_VIEW);
			startChildActivity("PlayWordActivity", intent);
		} else if ("command_excel".equals(command)) {
			intent.setClass(this, PlayExcelActivity.class);
			intent.setData(intent.getData());
			AppLog.logInfo("WordOrExcelControlActivity Excel getDate()>>>"
					+ intent.getData());
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setAction(Intent.ACTION_VIEW);
			startChildActivity("PlayExcelActivity", intent);
		}

	}

	public void startChildActivity(String Id, Intent intent) {
		// Clearing first means the container shows only the window of the child just started.
		container.removeAllViews();

		container.addView(getLocalActivityManager().startActivity(Id, intent)
				.getDecorView());
	}

}
