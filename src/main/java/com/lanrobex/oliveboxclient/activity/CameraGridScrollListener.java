/*
 * Switches image loading on the camera grid's adapter as the grid's scroll state changes, so the
 * adapter binds cells without loading images while the user drags or flings.
 */
package com.lanrobex.oliveboxclient.activity;

import android.widget.AbsListView;

class CameraGridScrollListener implements AbsListView.OnScrollListener {
	/**
	 * Activity whose cameraAdapter is looked up on every state change.
	 */
	final ImageActivity activity;

	CameraGridScrollListener(ImageActivity activity) {
		this.activity = activity;
	}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Images load only while the grid is idle. Returning to idle refreshes the adapter so
			// cells bound during scrolling are bound again with loading on.
			switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				activity.cameraAdapter.setLoadImages(true);
				activity.cameraAdapter.notifyDataSetChanged();
				break;
			// Touch scroll and fling both turn loading off without a refresh, so only cells bound
			// from here on skip images.
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				activity.cameraAdapter.setLoadImages(false);
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
				activity.cameraAdapter.setLoadImages(false);
				break;
			}
		}

		/**
		 * Position updates need no action; only state changes matter here.
		 */
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		}
	}
