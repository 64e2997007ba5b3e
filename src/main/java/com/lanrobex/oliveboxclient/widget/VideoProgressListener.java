/*
 * Passes seek positions from VideoPlayView's progress controller to its player. Every request is
 * logged, but it seeks only when the player is a VideoPlayer.
 */
package com.lanrobex.oliveboxclient.widget;

import com.lanrobex.oliveboxclient.activity.SeekListener;
import com.lanrobex.oliveboxclient.media.VideoPlayer;
import com.lanrobex.oliveboxclient.util.AppLog;

class VideoProgressListener implements SeekListener {
	private final VideoPlayView playView;

	VideoProgressListener(VideoPlayView videoPlayView) {
		this.playView = videoPlayView;
	}

	@Override
	public void onSeek(long msec) {
		AppLog.logInfo("onPlayerProgressChanged ::  position : " + msec);
		// A position of 0 is logged but not sought, so a drag to the very start is dropped. A null
		// or non-video player is skipped too.
		if(playView.action!=null && msec>0 && playView.action instanceof VideoPlayer){
			((VideoPlayer)playView.action).seekTo(msec);
		}

	}

}
