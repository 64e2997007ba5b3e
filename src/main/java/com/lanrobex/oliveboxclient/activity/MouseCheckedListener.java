package com.lanrobex.oliveboxclient.activity;

import android.widget.CompoundButton;

class MouseCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final MouseActivity activity;

	MouseCheckedListener(MouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The flag is stored first, so setInputVisible already sees the new state.
		activity.inputShown = isChecked;
		activity.setInputVisible(isChecked);
	}
}
