package com.lanrobex.oliveboxclient.activity;

import android.text.TextUtils;
import android.view.View;

import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;

class RenameConfirmListener implements View.OnClickListener {

	final FtpMainActivity activity;
	final CustomAlertDialog dialog;

	RenameConfirmListener(FtpMainActivity activity, CustomAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// submitName runs only when the input is non-empty, selectedPosition is a row of the list,
		// and the trimmed text differs from that entry's b(). The dialog closes in every case.
		boolean skip = false;
		if (!TextUtils.isEmpty(activity.nameInput.getText())) {
			if ((activity.selectedPosition >= 0
					&& activity.selectedPosition < activity.fileList.size())
					&& !activity.nameInput.getText().toString().trim()
							.equals(activity.fileList.get(activity.selectedPosition).b())) {
				skip = false;
			} else {
				skip = true;
			}
		} else {
			skip = true;
		}
		if (!skip) {
			activity.submitName(activity.nameInput.getText().toString()
					.trim());
		}
		dialog.dismiss();
	}
}
