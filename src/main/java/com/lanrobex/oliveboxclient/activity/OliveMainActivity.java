/*
 * Main grid screen of the app. onCreate builds the grid items from parallel title and icon arrays,
 * sets a default list preference if it is missing, starts an update check and acquires a full wake
 * lock, which onDestroy releases. On each resume, if crash log files exist, a CrashReportTask is
 * started. sendCrashReport mails those files and deletes them only after a successful send. scan
 * broadcasts for a box and waits up to three seconds for a reply, and finishScan closes the
 * connecting dialog. Dialogs are created through showDialog and onCreateDialog.
 */
package com.lanrobex.oliveboxclient.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.RemoteControl;
import com.lanrobex.oliveboxclient.media.MailSender;
import com.lanrobex.oliveboxclient.device.AppDeviceInfo;
import com.lanrobex.oliveboxclient.update.UpdateTask;
import com.lanrobex.oliveboxclient.update.UpdateUtils;
import com.lanrobex.oliveboxclient.util.FileStreams;
import com.lanrobex.oliveboxclient.util.AppLog;
import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;
import com.lanrobex.oliveboxclient.widget.LoadingDialog;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OliveMainActivity extends Activity {

	GridView gridView;
	/**
	 * Ids passed to showDialog and resolved in onCreateDialog.
	 */
	private static final int DIALOG_LEAVE_MEETING = 1;
	static final int DIALOG_CRASH_REPORT = 2;
	static final int DIALOG_CONNECTING = 3;

	private static final String REPORT_EMAIL = "crash.reports@mail.example";
	private static final String REPORT_PASSWORD = "YOUR_MAIL_PASSWORD";
	private static final String REPORT_SUBJECT = "OliveBoxClientCreashReport";
	private static final String REPORT_BODY = "The OliveBox Client had been creashed,Please detect the bug , and fix it";

	private static final String PREF_MAIN_LIST_KEY = "key_main_list_preference";

	private static String WAKE_LOCK_NAME = "OliveBox_WAKE_LOCK";
	private PowerManager.WakeLock wakeLock;

	/**
	 * Index-aligned with itemIcons and updateItemIcons. buildItems indexes titles by icon
	 * position, so no icon array may be longer than this one; all three have seven entries.
	 */
	private int[] itemTitles = new int[] { R.string.item_local_media,
			R.string.item_scan_device, R.string.item_settings,
			R.string.item_Mouse, R.string.item_ftp_tranfer,
			R.string.item_my_point, R.string.item_whiteboard };

	int[] itemIcons = new int[] { R.drawable.item_media_bg,
			R.drawable.item_device, R.drawable.item_settings,
			R.drawable.item_remote_controll, R.drawable.item_ftp,
			R.drawable.item_ppt, R.drawable.item_whiteboard };

	/**
	 * Differs from itemIcons only at index 2, the settings entry.
	 */
	int[] updateItemIcons = new int[] { R.drawable.item_media_bg,
			R.drawable.item_device, R.drawable.item_update_settings,
			R.drawable.item_remote_controll, R.drawable.item_ftp,
			R.drawable.item_ppt, R.drawable.item_whiteboard };

	private SharedPreferences prefs;
	private ImageView downloadButton;
	/**
	 * Set only by createConnectingDialog; onStop and finishScan dismiss it through it.
	 */
	Dialog currentDialog = null;

	private UpdateTask updateTask;

	/**
	 * True from onResume until onStop.
	 */
	boolean resumed = true;

	/**
	 * Name of the box that answered the last scan, null when none did.
	 */
	String scanResult;

	/**
	 * At most one crash task is kept; a running one is cancelled before a new one starts and again
	 * in onDestroy.
	 */
	private CrashReportTask crashTask = null;
	
	/**
	 * Passed to UpdateTask so the update check can report back on the UI thread.
	 */
	private Handler mainHandler = new UpdateHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.oliveoffice_main);

		// Holds last_update, which checkForUpdate reads.
		prefs = getSharedPreferences("olive_prefs",
				Context.MODE_PRIVATE);

		DisplayMetrics dm = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(dm);

		OApplication.getInstance().screenWidth = dm.widthPixels;
		OApplication.getInstance().screenHeight = dm.heightPixels;

		gridView = (GridView) findViewById(R.id.oliveGrid);

		downloadButton = (ImageView) findViewById(R.id.imageDownload);
		downloadButton.setOnClickListener(new OliveMainClickListener(this));
		// The first grid uses the plain icons and no update flag.
		List<Map<String, Object>> items = buildItems(itemIcons);
		showGrid(items, false);
		ensurePreferences();
		checkForUpdate();
		acquireWakeLock();
	}

	/**
	 * SimpleAdapter maps each item's "name" to itemText and "image" to itemImage. The click
	 * listener receives the same updateAvailable flag.
	 */
	final void showGrid(final List<Map<String, Object>> items,
			final boolean updateAvailable) {
		SimpleAdapter adapter = new SimpleAdapter(this, items,
				R.layout.olive_grid_item, new String[] { "name", "image" },
				new int[] { R.id.itemText, R.id.itemImage });
		gridView.setAdapter(adapter);
		setupItemClick(gridView, items, updateAvailable);
	}

	/**
	 * One map per icon, e.g. seven icons give seven items, each pairing itemTitles[i] with
	 * icons[i].
	 */
	final List<Map<String, Object>> buildItems(int[] icons) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < icons.length; i++) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("name", getText(itemTitles[i]));
			item.put("image", icons[i]);
			list.add(item);
		}
		return list;
	}

	/**
	 * The layout is set on the window after show(), because AlertDialog installs its own content
	 * when first shown and would replace anything set earlier.
	 */
	final void showDownloadDialog() {
		AlertDialog downloadAlertDialog = new AlertDialog.Builder(this).create();
		View layout = getLayoutInflater().inflate(
				R.layout.download_dialog_item, null);
		downloadAlertDialog.setCanceledOnTouchOutside(true);
		downloadAlertDialog.show();
		downloadAlertDialog.getWindow().getAttributes().width = 300;
		downloadAlertDialog.getWindow().getAttributes().height = 300;
		downloadAlertDialog.getWindow().setContentView(layout);
	}

	private void setupItemClick(GridView gridView, List<Map<String, Object>> items,
			boolean updateAvailable) {
		
		gridView.setOnItemClickListener(new MainItemClickListener(this, updateAvailable));
	}

	/**
	 * Writes to the app's default preferences file. The "normal" value is stored only when the key
	 * is absent, so an existing choice is never overwritten.
	 */
	private void ensurePreferences() {
		SharedPreferences prefs = getSharedPreferences("com.lanrobex.oliveboxclient_preferences", Context.MODE_PRIVATE);
		if (!prefs.contains(PREF_MAIN_LIST_KEY)) {
			prefs.edit().putString(PREF_MAIN_LIST_KEY, getString(R.string.normal)).commit();
		}
	}

	@Override
	protected void onResume() {
		resumed = true;
		// Runs on every resume, so leftover logs are retried each time the screen comes back.
		if (hasCrashReports()) {
			if (crashTask != null) {
				crashTask.cancel(true);
			}
			crashTask = new CrashReportTask(this);
			crashTask.execute();
		}
		super.onResume();
	}

	@Override
	protected void onStop() {
		resumed = false;
		// Closes the connecting dialog so it is not left showing while the activity is stopped.
		dismissDialog(currentDialog);
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (crashTask != null) {
			crashTask.cancel(true);
			crashTask = null;
		}
		releaseWakeLock();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		// Back opens the leave dialog instead of finishing the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showDialog(DIALOG_LEAVE_MEETING);
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case DIALOG_LEAVE_MEETING:
			dialog = createLeaveDialog();
			break;
		case DIALOG_CRASH_REPORT:
			dialog = createCrashDialog();
			break;
		case DIALOG_CONNECTING:
			dialog = createConnectingDialog();
			break;
		default:
			dialog = null;
		}
		return dialog;
	}

	final boolean canScan() {
		return UpdateUtils.isWifiAvailable(this);
	}

	/**
	 * Runs off the UI thread: sends the discovery broadcast and waits up to three seconds for the
	 * first box to answer.
	 */
	final void scan() {
		scanResult = null;
		ScanReplyListener listener = new ScanReplyListener(this);
		RemoteControl.getInstance().addListener(listener);
		RemoteControl.getInstance().sendBroadcast();
		try {
			listener.answered.await(3, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			AppLog.logException(e);
		}
		RemoteControl.getInstance().removeListener(listener);
	}

	/**
	 * A null name means no box replied, and the user is told so after the dialog closes.
	 */
	final void finishScan(String name) {
		dismissDialog(currentDialog);
		if (name == null) {
			Toast.makeText(this, R.string.not_scan_to_the_device, Toast.LENGTH_SHORT).show();
		}
	}

	private Dialog createConnectingDialog() {
		currentDialog = new LoadingDialog(this);
		return currentDialog;
	}

	private Dialog createLeaveDialog() {
		CustomAlertDialog dialog = new CustomAlertDialog(this);
		dialog.setMessage(getString(R.string.meeting_leave));
		dialog.setOkListener(new LogoutClickListener(this));
		dialog.setCancelListener(new LeaveCancelListener(this, dialog));
		Window window = dialog.getWindow();
		WindowManager.LayoutParams attrs = window.getAttributes();
		// Makes the dialog window 75% opaque.
		attrs.alpha = 0.75f;
		window.setAttributes(attrs);
		return dialog;
	}

	private Dialog createCrashDialog() {
		CustomAlertDialog dialog = new CustomAlertDialog(this);
		dialog.setMessage(getString(R.string.crash_log_send_email));
		dialog.setOkListener(new CrashSendListener(this));
		dialog.setCancelListener(new CrashCancelListener(this, dialog));
		Window window = dialog.getWindow();
		WindowManager.LayoutParams attrs = window.getAttributes();
		attrs.alpha = 0.75f;
		window.setAttributes(attrs);
		return dialog;
	}

	/**
	 * Tolerates null and dialogs already closed.
	 */
	private void dismissDialog(Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * Not reference counted, so repeated acquires are all freed by a single release.
	 * FULL_WAKE_LOCK keeps the screen on at full brightness.
	 */
	private void acquireWakeLock() {
		if (wakeLock == null) {
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,
					WAKE_LOCK_NAME);
			wakeLock.setReferenceCounted(false);
		}
		wakeLock.acquire();
	}

	final void releaseWakeLock() {
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
	}

	
	/**
	 * True only when the crash directory resolves and the filter lists at least one file.
	 * File.list returns null when the path is not a readable directory, which counts as no
	 * reports.
	 */
	final boolean hasCrashReports() {
		boolean answer;
		File crashDir = FileStreams.getPublicAppDir(OApplication.getInstance(), "crash");
		if (crashDir != null) {
			String[] files = listCrashFiles(crashDir);
			answer = files != null && files.length != 0;
		} else {
			answer = false;
		}
		return answer;
	}

	private String[] listCrashFiles(File crashDir) {
		return crashDir.list(new LogFileFilter(this));
	}
	
	/**
	 * The body carries the app's version name and code. Each listed file is attached.
	 */
	public void sendCrashReport() {
		MailSender sender = new MailSender(REPORT_EMAIL, REPORT_PASSWORD);
		sender.setDebug(false);
		sender.setTo(new String[] { REPORT_EMAIL });
		sender.setFrom(REPORT_EMAIL);
		sender.setSubject(REPORT_SUBJECT);
		AppDeviceInfo info = AppDeviceInfo.create(this);
		sender.setBody(REPORT_BODY + ",versionName:" + info.getVersionName()+",versionCode:" + info.getVersionCode());

		try { // Email Sender
			File crashDir = FileStreams.getPublicAppDir(OApplication.getInstance(), "crash");
			String[] files = listCrashFiles(crashDir);

			if (files != null) {
				for (int i = 0; i < files.length; i++) {
					sender.addAttachment(crashDir.getAbsolutePath() + File.separator
							+ files[i]);
					AppLog.logInfo("Email was sent successfully." + crashDir.getAbsolutePath() + File.separator + files[i]);
				}
				// Files are deleted only when send reports success. Otherwise they remain and are
				// offered again on a later resume.
				if (sender.send()) {
					for (int i = 0; i < files.length; i++) {
						File file = new File(crashDir.getAbsolutePath()
								+ File.separator + files[i]);
						file.delete();
					}
					AppLog.logInfo("Email was sent successfully.");
				} else {
					AppLog.logInfo("Email was sent failed.");
				}
				
			}
		} catch (Exception e) {
			AppLog.logInfo("Could not send email" + e);
		}
	}
	
	
	/**
	 * When last_update is missing, the default equals now, so the first launch only records the
	 * check time. Later launches start an update only when the network is up and UpdateUtils says
	 * a check is due.
	 */
	private void checkForUpdate() {
		long now = new Date().getTime();
		String lastCheck = prefs.getString("last_update", now +"");
		
		if (lastCheck.equals(now + "")) {
			UpdateUtils.recordCheckTime(this);
		} else {
			if (UpdateUtils.isNetworkConnected(this) && UpdateUtils.isUpdateDue(lastCheck)) {
				// Reuses a task retained across a configuration change, so a rotation does not
				// start a second download.
				updateTask = (UpdateTask) getLastNonConfigurationInstance();
				if (updateTask == null) {
					updateTask = new UpdateTask(this, mainHandler);
					updateTask.execute();
				}
			}
		}
	}
}
