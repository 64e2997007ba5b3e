/*
 * The undo counterpart of PowerPointClearClickListener, choosing paintView.undo or
 * slideView.undoStroke by isPaintMode as read at click time.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;

class PowerPointUndoClickListener implements android.view.View.OnClickListener{

	/**
	 * Only the activity is stored, so each click reaches its current views.
	 */
	final PowerPointActivity activity;
	PowerPointUndoClickListener(PowerPointActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Undoes on whichever canvas is active; isPaintMode picks the paint view.
		if (activity.isPaintMode) {
			activity.paintView.undo();
		} else {
			activity.slideView.undoStroke();
		}
	}
}
