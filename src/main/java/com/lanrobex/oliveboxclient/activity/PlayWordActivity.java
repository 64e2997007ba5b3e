/*
 * Shows a Word document through a viewer built by WordViewerProxy. Local zoom buttons act on the
 * viewer's controller, while remote buttons send scroll and zoom commands through the
 * RemoteControl singleton. onCreate builds the viewer once and then passes the launch intent to
 * onNewIntent; later intents reuse the same controller to load another file. Other objects can
 * reach the PlayWordHandler through postMessage, and the viewer is destroyed in onDestroy.
 */
package com.lanrobex.oliveboxclient.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RecoverySystem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lanrobex.oliveboxclient.RemoteControl;
import com.lanrobex.oliveboxclient.util.AppLog;
import com.lanrobex.oliveboxclientforpersonal.R;
import com.lanrobex.sdk.word.demo.api.DocumentView;
import com.lanrobex.sdk.word.demo.api.DocumentViewController;
import com.lanrobex.sdk.word.demo.wrapper.WordViewerProxy;

import java.io.File;

public class PlayWordActivity extends Activity implements RecoverySystem.ProgressListener,
		View.OnClickListener {

	private DocumentView documentView;
	private DocumentViewController documentController;

	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Created before super.onCreate, so the handler exists before anything in the activity can
		// post to it through postMessage.
		handler = new PlayWordHandler(this);
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which follows below; Android
		// rejects a request made after content is set.
		this.requestWindowFeature(Window.FEATURE_PROGRESS);
		setProgressBarVisibility(true);

		Window w = getWindow();
		w.setFeatureInt(Window.FEATURE_PROGRESS,
				Window.PROGRESS_VISIBILITY_ON);

		setContentView(R.layout.show_word_view);

		LinearLayout wordViewPlaceholder = (LinearLayout) findViewById(R.id.word_view_placeholder);

		bindButtons();
		// The viewer is built once per activity instance; onNewIntent reuses its controller for
		// every later file.
		WordViewerProxy proxy = new WordViewerProxy(this);
		documentView = proxy.getWordView();
		documentController = documentView.getController();
		View view = documentView.asView();
		view.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		wordViewPlaceholder.addView(view);
		// Placed after documentController is assigned, because onNewIntent uses it.
		onNewIntent(getIntent());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Portrait is requested on every resume, not only at creation.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only the intent's data URI is logged; the file itself comes from the play_word_url
		// extra.
		AppLog.logInfo("PlayWordActivity getData>>>" + intent.getData());
		// Any exception here is caught and printed, including new File throwing on a missing extra
		// or a failure in checkEncrypted or loadFile, so the activity stays open with no document
		// loaded.
		try {
			File wordFile = null;
			wordFile = new File(intent.getStringExtra("play_word_url"));
			// The file is passed to checkEncrypted before loadFile is called.
			documentController.checkEncrypted(wordFile);
			documentController.loadFile(null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void bindButtons() {
		findViewById(R.id.localZoomIn).setOnClickListener(this);
		findViewById(R.id.localZoomOut).setOnClickListener(this);

		findViewById(R.id.remoteUp).setOnClickListener(this);
		findViewById(R.id.remoteDown).setOnClickListener(this);

		findViewById(R.id.remoteZoomIn).setOnClickListener(this);
		findViewById(R.id.remoteZoomOut).setOnClickListener(this);

		// Go back button.
		findViewById(R.id.goBackBtn).setOnClickListener(this);
	}

	/**
	 * Progress reports are ignored.
	 */
	@Override
	public void onProgress(int percent) {
	}

	/**
	 * Lets other objects post an empty message with code m to the PlayWordHandler.
	 */
	public void postMessage(int m) {
		handler.sendEmptyMessage(m);
	}

	public void openUri(String uri) {
		// Any scheme containing mailto goes to ACTION_SENDTO, where a missing mail app gives a
		// toast; other schemes open with ACTION_VIEW. The URI must have a scheme, because
		// getScheme() is dereferenced directly.
		if (Uri.parse(uri).getScheme().contains("mailto")) {
			try {
				Intent it = new Intent(Intent.ACTION_SENDTO, Uri.parse(uri));
				startActivity(it);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "can't found email application",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
			startActivity(it);
		}
	}

	@Override
	public void onClick(View v) {
		// Remote buttons send commands through the RemoteControl singleton, while the local zoom
		// buttons only scale the on-screen document through documentController.
		switch (v.getId()) {
		case R.id.remoteUp:
			RemoteControl.getInstance().sendWordFlag(7, 0);
			break;

		case R.id.remoteDown:
			RemoteControl.getInstance().sendWordFlag(7, 1);
			break;

		case R.id.remoteZoomIn:
			RemoteControl.getInstance().sendWordValue(2, 0);
			break;

		case R.id.remoteZoomOut:
			RemoteControl.getInstance().sendWordValue(3, 1);
			break;

		case R.id.goBackBtn:

			// Uses the same return path as the Excel screen: a CLEAR_TOP intent for
			// FileChooserActivity, started through WordOrExcelControlActivity.instance.
			Intent intent = new Intent(this, FileChooserActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			WordOrExcelControlActivity.instance.startChildActivity(
					"FileChooserActivity", intent);
			break;
		case R.id.localZoomIn:
			documentController.zoomIn();
			break;
		case R.id.localZoomOut:
			documentController.zoomOut();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Releases the viewer built in onCreate.
		documentView.destroy();
	}

}
