/*
 * Shows a loading animation with an optional text hint in the CustomeDialog style. Its key
 * listener, DialogKeyListener, swallows HOME and SEARCH presses while the dialog is showing.
 */
package com.lanrobex.oliveboxclient.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanrobex.oliveboxclientforpersonal.R;

public class LoadingDialog extends Dialog {
	private String message = "";

	private TextView messageView;

	private DialogInterface.OnKeyListener keyListener = new DialogKeyListener(
			this);

	public LoadingDialog(Context context) {
		super(context, R.style.CustomeDialog);
	}

	public LoadingDialog(Context context, int theme) {
		super(context, R.style.CustomeDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.loading_process_dialog_anim);
		setOnKeyListener(keyListener);
		this.messageView = ((TextView) findViewById(R.id.tvProgresshint));
		super.onCreate(savedInstanceState);
	}

	/**
	 * 
	 * 功能:设置消息内容 注意:[默认没有内容]
	 */
	public void setMessage(String msg) {
		// messageView is found in onCreate, so this must run after the dialog is created, for
		// example after show(). Empty or null text hides the hint rather than showing a blank
		// line.
		this.message = msg;
		if (TextUtils.isEmpty(msg)) {
			messageView.setVisibility(View.GONE);
		} else {
			messageView.setVisibility(View.VISIBLE);
			messageView.setText(msg);
		}
	}

}
