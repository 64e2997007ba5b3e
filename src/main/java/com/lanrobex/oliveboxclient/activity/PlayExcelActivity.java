/*
 * Shows an Excel workbook named by an intent extra, with a strip of sheet tabs and buttons that
 * send navigation and zoom commands to a remote device through the RemoteControl singleton.
 * onCreate binds the buttons and then passes the launch intent to onNewIntent. onNewIntent posts a
 * MSG_OPEN_FILE message carrying the path to a PlayExcelHandler. openFile builds a viewer through
 * ExcelViewerProxy, starts opening with a PlayExcelProgressListener and places the viewer's view
 * in the layout. buildSheetBar reads sheet names from the controller that openFile sets, so it can
 * only run after a workbook has been opened.
 */
package com.lanrobex.oliveboxclient.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrobex.oliveboxclient.RemoteControl;
import com.lanrobex.oliveboxclient.util.AppLog;
import com.lanrobex.oliveboxclientforpersonal.R;
import com.lanrobex.sdk.view.excel.viewer.api.WorkBookView;
import com.lanrobex.sdk.view.excel.viewer.api.WorkBookViewController;
import com.lanrobex.sdk.view.excel.viewer.api.proxy.ExcelViewerProxy;

import java.io.File;
import java.util.List;

public class PlayExcelActivity extends Activity implements View.OnClickListener {

	/**
	 * Message codes for handler; within this class only MSG_OPEN_FILE is sent, from onNewIntent,
	 * with the path in msg.obj.
	 */
	public static final int MSG_LOADING = 0;
	public static final int MSG_LOADED = 1;
	public static final int MSG_ERROR = 2;
	public static final int MSG_OPEN_FILE = 3;

	public RelativeLayout mainView = null;
	/**
	 * Holds one TextView tab per sheet in sheet order, so a child's index equals the sheet index
	 * used by selectSheet and SheetClickListener.
	 */
	private LinearLayout sheetBar = null;
	String excelFile;
	private String filePath = null;

	/**
	 * The viewer and controller stay null until openFile runs and are replaced on each call;
	 * buildSheetBar reads controller, so it needs an opened workbook first.
	 */
	WorkBookView workBookView;
	ProgressBar progressBar;
	WorkBookViewController controller;

	/**
	 * Built during field initialization, which runs before onCreate, so it exists when onCreate
	 * calls onNewIntent.
	 */
	Handler handler = new PlayExcelHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.show_excel_view);
		mainView = (RelativeLayout) findViewById(R.id.main_view);
		sheetBar = (LinearLayout) findViewById(R.id.sheetbar);
		progressBar = (ProgressBar) findViewById(R.id.loadProgress);

		findViewById(R.id.remoteZoomIn).setOnClickListener(this);
		findViewById(R.id.remoteZoomOut).setOnClickListener(this);
		findViewById(R.id.remoteUp).setOnClickListener(this);
		findViewById(R.id.remoteDown).setOnClickListener(this);
		findViewById(R.id.remoteLeft).setOnClickListener(this);
		findViewById(R.id.remoteRight).setOnClickListener(this);

		// Go back button.
		findViewById(R.id.btnGoBack).setOnClickListener(this);

		// Routes the launch intent through onNewIntent so the first file takes the same message
		// path as later intents; it comes last, after the layout and buttons are ready.
		onNewIntent(getIntent());
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Callers must supply the play_excel_url extra; an empty string skips opening and leaves
		// the current view as it is.
		filePath = intent.getStringExtra("play_excel_url");
		AppLog.logInfo("PlayExcelActivity onNewIntent filePath>>>" + filePath);
		if (!filePath.equals("")) {
			// Opening is posted to handler instead of being done here, with the path carried in
			// obj.
			Message msg = handler.obtainMessage();
			msg.obj = filePath;
			msg.what = MSG_OPEN_FILE;
			handler.sendMessage(msg);
		}
	}

	/**
	 * Each call builds a fresh viewer through ExcelViewerProxy, starts opening with a
	 * PlayExcelProgressListener bound to this activity, and swaps the viewer's view into the
	 * placeholder.
	 */
	void openFile(String filePath) {
		LinearLayout tableviewPlaceholder = (LinearLayout) findViewById(R.id.tableviewPlaceholder);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		ExcelViewerProxy proxy = new ExcelViewerProxy(this);
		workBookView = proxy.getExcelView();
		controller = workBookView.getController();
		// The progress bar is made visible before the open call; nothing in this method hides it
		// again.
		progressBar.setVisibility(View.VISIBLE);
		AppLog.logInfo("PlayExcelActivity openExcelFile filePath 00>>>"
				+ filePath);
		controller.openExcelFile(new File(excelFile),
				new PlayExcelProgressListener(this));
		AppLog.logInfo("PlayExcelActivity openExcelFile filePath 11>>>"
				+ filePath);
		View view = workBookView.asView();
		view.setLayoutParams(lp);
		// Clearing first keeps a single viewer in the placeholder when a new intent opens another
		// file.
		tableviewPlaceholder.removeAllViews();
		tableviewPlaceholder.addView(view);
		tableviewPlaceholder.requestLayout();

	}

	/**
	 * Rebuilds the tab strip from the controller's sheet names: one tab per name, in list order; a
	 * null list leaves the strip empty.
	 */
	final void buildSheetBar() {
		sheetBar.removeAllViews();
		AppLog.logInfo("PlayExcelActivity setSheetBarLayout>>>");
		List<String> sheetNames = controller.getSheetsName();
		if (sheetNames != null) {
			int iSheetCount = sheetNames.size();
			for (int iIndex = 0; iIndex < iSheetCount; iIndex++) {
				String sheetName = sheetNames.get(iIndex);
				AppLog.logInfo("PlayExcelActivity setSheetBarLayout sheetName>>>"
						+ sheetName);
				addSheetTab(iIndex, sheetName);
			}
		}
	}

	/**
	 * Each tab's click listener carries its index, and the tab is appended at the end, so its
	 * position in sheetBar matches iIndex.
	 */
	private void addSheetTab(int iIndex, String sheetName) {
		TextView textView = new TextView(this);
		textView.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
		textView.setMinWidth(150);
		textView.setHeight(LinearLayout.LayoutParams.FILL_PARENT);
		textView.setBackgroundResource(R.drawable.remote_reduce_sh_bg);
		textView.setOnClickListener(new SheetClickListener(this,iIndex));
		textView.setText(sheetName);
		textView.setTextColor(Color.BLACK);
		textView.setTextSize(18);
		textView.setGravity(Gravity.CENTER);
		textView.setPadding(10, 0, 15, 0);
		textView.setSingleLine();
		// Looks up TruncateAt.MARQUEE by name; it is the same constant.
		textView.setEllipsize(TextUtils.TruncateAt.valueOf("MARQUEE"));
		sheetBar.addView(textView);
		// Runs after every added tab, so once the strip is built the first tab is highlighted;
		// with three sheets it runs three times and each time marks child 0.
		selectSheet(0);
	}

	/**
	 * Highlights the child at iIndex and resets every other child to the plain background; an
	 * index outside 0 to count-1 leaves no tab highlighted.
	 */
	void selectSheet(int iIndex) {
		int iCount = sheetBar.getChildCount();
		for (int i = 0; i < iCount; i++) {
			if (i == iIndex) {
				sheetBar.getChildAt(i).setBackgroundResource(
						R.drawable.remote_reduce_sh_bg_hl);
			} else {
				sheetBar.getChildAt(i).setBackgroundResource(
						R.drawable.remote_reduce_sh_bg);
			}
		}
	}

	/**
	 * Shows a dialog with one button, whose listener is a DialogCancelListener given this
	 * activity.
	 */
	final void showOpenError() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("open faild");
		builder.setPositiveButton("ok", new DialogCancelListener(this));
		builder.create().show();
	}

	@Override
	public void onClick(View v) {
		// Remote buttons send commands through the RemoteControl singleton: up and down share
		// sendExcelFlag and a first argument and differ only in the second, 0 or 1, as do left and
		// right with sendExcelAlt.
		switch (v.getId()) {
		case R.id.remoteUp:
			RemoteControl.getInstance().sendExcelFlag(7, 0);
			break;
		case R.id.remoteDown:
			RemoteControl.getInstance().sendExcelFlag(7, 1);
			break;
		case R.id.remoteLeft:
			RemoteControl.getInstance().sendExcelAlt(6, 0);
			break;
		case R.id.remoteRight:
			RemoteControl.getInstance().sendExcelAlt(6, 1);
			break;
		case R.id.remoteZoomIn:
			RemoteControl.getInstance().sendExcelValue(2, 0);
			break;
		case R.id.remoteZoomOut:
			RemoteControl.getInstance().sendExcelCount(3, 1);
			break;
		case R.id.btnGoBack:
			// The CLEAR_TOP intent is started through the static
			// WordOrExcelControlActivity.instance under the tag FileChooserActivity, so that
			// instance must exist when this button is pressed.
			Intent intent = new Intent(this, FileChooserActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			WordOrExcelControlActivity.instance.startChildActivity(
					"FileChooserActivity", intent);
			break;
		default:
			break;
		}
	}
}
