/*
 * Jumps to the page chosen in the page list, clearing the slide's strokes and scheduling the page
 * turn after a delay.
 */
package com.lanrobex.oliveboxclient.activity;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

class PowerPointItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	
	final PowerPointActivity activity;
	
	PowerPointItemClickListener(PowerPointActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Choosing the page already shown does nothing.
		if(position != activity.currentPage)
		{
			activity.slideView.clearAllStrokes();
			activity.currentPage = position;
			// Debounce page jumps triggered by quick successive selections
			activity.pageHandler.removeMessages(PowerPointActivity.MSG_TURN_PAGE);
			// arg1 0 makes the page message handler call showCurrentPage(false).
			Message message = activity.pageHandler.obtainMessage(PowerPointActivity.MSG_TURN_PAGE, 0, 0);
			activity.pageHandler.sendMessageDelayed(message, PowerPointActivity.PAGE_TURN_DELAY_MS);
			// currentPage is already updated, so the label shows the new page before the delayed
			// turn happens.
			activity.updatePageLabel();
		}
	}
}
