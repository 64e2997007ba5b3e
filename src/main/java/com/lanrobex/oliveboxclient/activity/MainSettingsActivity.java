/*
 * A settings screen that shows the connection state and opens three things: a QR code dialog, a
 * slide quality dialog and an update check. The quality dialog's rows act as radio buttons. A
 * tapped row stores its code under "quality" in the "main_settings" preferences, and the
 * checkboxes are then redrawn from that stored value. The update check runs an UpdateTask that
 * reports to an UpdateCheckHandler. The update dialog is built from the currentVersion,
 * serverVersion and updateUrl fields at the time it is created.
 */
package com.lanrobex.oliveboxclient.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.update.ApkUpdater;
import com.lanrobex.oliveboxclient.update.UpdateTask;
import com.lanrobex.oliveboxclient.update.UpdateUtils;
import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;
import com.lanrobex.oliveboxclientforpersonal.R;

public class MainSettingsActivity extends Activity implements View.OnClickListener {

	private LinearLayout updateLayout;
	private ApkUpdater downloadTask;
	private UpdateTask updateTask;
	
	/**
	 * Ids passed to showDialog and resolved in onCreateDialog.
	 */
	private final int DIALOG_QUALITY = 1;
	final int DIALOG_UPDATE = 2;
	
	/* 升级前的当前版本号 */
	String currentVersion;
	/* 要升级的版本号 */
	String serverVersion;
	/* 对于在线升级，升级的URL */
	String updateUrl;
	
	private RelativeLayout bigRelative = null;
	private CheckBox bigCheckBox = null;
	private RelativeLayout normalRelative = null;
	private CheckBox normalCheckBox = null;
	private RelativeLayout smallRelative = null;
	private CheckBox smallCheckBox = null;
	/**
	 * Quality codes stored in preferences; normal is the default when nothing is stored.
	 */
	private int qualityBig = 0;
	private int qualityNormal = 1;
	private int qualitySmall = 2;	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_settings);
		updateLayout = (LinearLayout) findViewById(R.id.check_update_relative);
		updateLayout.setOnClickListener(this);
		findViewById(R.id.quickmarkLayout).setOnClickListener(this);
		findViewById(R.id.ppt_quality_layout).setOnClickListener(this);
		OApplication app = OApplication.getInstance();
		((TextView) findViewById(R.id.setting_connect_state_tv)).setText(app.connected
				? getString(R.string.the_connected_device) + app.getLocalAddress()
				: getString(R.string.no_connection));
		// An "update" extra set to true starts the check as soon as the screen opens.
		if (extras != null && extras.getBoolean("update")) {
			checkUpdate();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.check_update_relative:
			checkUpdate();
			break;
		case R.id.quickmarkLayout:
			AlertDialog qrDialog = new AlertDialog.Builder(this).create();
			qrDialog.setCanceledOnTouchOutside(true);
			qrDialog.show();
			// The content is set after show() so that the dialog's own layout, installed on first
			// show, does not replace it.
			qrDialog.getWindow().setContentView(R.layout.download_dialog_item);
			break;
		case R.id.ppt_quality_layout:
			showDialog(DIALOG_QUALITY);
			break;
		// A tapped row is saved and the boxes redrawn from the saved value.
		case R.id.big_relative:
			saveQuality(qualityBig);
			bindQualityViews(v.getRootView());
			break;
		case R.id.normal_relative:
			saveQuality(qualityNormal);
			bindQualityViews(v.getRootView());
			break;
		case R.id.small_relative:
			saveQuality(qualitySmall);
			bindQualityViews(v.getRootView());
			break;
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DIALOG_QUALITY:
			dialog = createQualityDialog();
			break;
		case DIALOG_UPDATE:
			dialog = createUpdateDialog(updateUrl);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}
	
	
	private void bindQualityViews(View parent){	
		bigRelative = (RelativeLayout) parent.findViewById(R.id.big_relative);
		bigCheckBox = (CheckBox) parent.findViewById(R.id.big_checkbox);	
		normalRelative = (RelativeLayout) parent.findViewById(R.id.normal_relative);
		normalCheckBox = (CheckBox) parent.findViewById(R.id.normal_checkbox);
		smallRelative = (RelativeLayout) parent.findViewById(R.id.small_relative);
		smallCheckBox = (CheckBox) parent.findViewById(R.id.small_checkbox);
		
		// The checkboxes cannot be clicked, so taps reach the row listeners instead.
		bigCheckBox.setClickable(false);
		smallCheckBox.setClickable(false);
		normalCheckBox.setClickable(false);
		bigRelative.setOnClickListener(this);
		normalRelative.setOnClickListener(this);
		smallRelative.setOnClickListener(this);
		
		SharedPreferences preference = getSharedPreferences("main_settings",MODE_PRIVATE);
		// Example: a stored value of 2 fails the first two tests and checks only the small box. A
		// value outside 0–2 leaves all three boxes as they were.
		if(preference.getInt("quality", qualityNormal) == qualityBig){
			bigCheckBox.setChecked(true);
			normalCheckBox.setChecked(false);
			smallCheckBox.setChecked(false);
		}else if(preference.getInt("quality", qualityNormal) == qualityNormal){
			bigCheckBox.setChecked(false);
			normalCheckBox.setChecked(true);
			smallCheckBox.setChecked(false);
		}else if(preference.getInt("quality", qualitySmall) == qualitySmall){
			bigCheckBox.setChecked(false);
			normalCheckBox.setChecked(false);
			smallCheckBox.setChecked(true);
		}		
			
	}
	
	private void saveQuality(int quality){
		SharedPreferences preference = getSharedPreferences("main_settings",MODE_PRIVATE);
		// commit writes synchronously, so the read that follows in bindQualityViews sees the new
		// value.
		preference.edit().putInt("quality", quality).commit();
	}		

	private Dialog createQualityDialog() {	
		CustomAlertDialog dialog = new CustomAlertDialog(this);
		LayoutInflater inflater = this.getLayoutInflater();
		View view = inflater.inflate(R.layout.dialog_ppt_image_quality, null);
		bindQualityViews(view);
		dialog.setCustomView(view);
		dialog.setTitle(getText(R.string.settings_ppt_quality));
		dialog.setCancelListener(new DismissDialogListener(this, dialog));
		return dialog;
	}

	private Dialog createUpdateDialog(String url) {
		CustomAlertDialog dialog = new CustomAlertDialog(this);
		LayoutInflater inflater = this.getLayoutInflater();
		View view = inflater.inflate(R.layout.update, null);
		TextView currentVersionView = (TextView) view
				.findViewById(R.id.current_verson);
		TextView serverVersionView = (TextView) view
				.findViewById(R.id.server_verson);
		currentVersionView.setText(this.getString(R.string.current_version)
				+ currentVersion);
		serverVersionView.setText(this.getString(R.string.server_version)
				+ serverVersion);
		dialog.setCustomView(view);
		dialog.setTitle(getText(R.string.olive_name));
		// The OK button is labelled "close" and only dismisses. The cancel button is labelled
		// "update now" and carries the URL to ConfirmDialogListener.
		dialog.setOkText(getText(R.string.close));
		dialog.setCancelText(getText(R.string.update_now));
		dialog.setCancelListener(new ConfirmDialogListener(this, dialog,
				url));
		dialog.setOkListener(new CancelDialogListener(this, dialog));
		return dialog;
	}

	final void startDownload(String url) {
		downloadTask = new ApkUpdater(this, url);
		downloadTask.showDownloadDialog();
	}

	private void checkUpdate() {
		// With no network only a toast is shown and no task is started.
		if (!UpdateUtils.isNetworkConnected(this)) {
			Toast.makeText(this, R.string.network_broken, Toast.LENGTH_SHORT)
					.show();
		} else {
			updateTask = new UpdateTask(this, handler);
			// The query is the configured upgrade URL followed by "/Update?sort=4".
			String queryUrl = getString(R.string.upgrade_url).concat(
					"/Update?sort=");
			queryUrl = queryUrl.concat("" + 4);
			updateTask.execute(queryUrl, "MANUEL");
		}
	}
	
	/**
	 * Created with the activity, before onCreate, so it exists by the time checkUpdate passes it
	 * to UpdateTask.
	 */
	private Handler handler = new UpdateCheckHandler(this);
	
}
