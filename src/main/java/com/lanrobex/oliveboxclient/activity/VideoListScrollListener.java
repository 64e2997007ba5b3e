/*
 * Switches whether the player's video adapter draws covers, based on the list's scroll state.
 * Covers are skipped while the list moves and filled in once it comes to rest. The adapter is
 * reached through the activity reference given at construction.
 */
package com.lanrobex.oliveboxclient.activity;

import android.widget.AbsListView;

class VideoListScrollListener implements AbsListView.OnScrollListener

{
    /**
     * The activity's videoAdapter is read on every state change, so it must already be non-null by
     * the first scroll.
     */
    final PlayerActivity activity;

    VideoListScrollListener(PlayerActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Left empty on purpose; only changes of scroll state matter here.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // Covers are only loaded while the list is idle
        switch (scrollState)
        {
        case SCROLL_STATE_IDLE:
        	// The refresh is needed so rows bound during the scroll are bound again, this time
        	// with covers.
        	this.activity.videoAdapter.setShowCover(true);
            this.activity.videoAdapter.notifyDataSetChanged();
            return;
        case SCROLL_STATE_TOUCH_SCROLL:
        case SCROLL_STATE_FLING:
            // 1 and 2 are touch scroll and fling. No refresh is done here; only rows bound after
            // this point skip covers.
            this.activity.videoAdapter.setShowCover(false);
            return;
        }
    }
}
