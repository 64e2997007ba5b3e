/*
 * Turns a playlist-relative URL into a server URL by prefixing OApplication.serverBaseUrl, then
 * passes it to the abstract service methods that subclasses implement to send the actual commands.
 * load is the play path from BasePlayer; stop, pause and resume follow the same prefixing.
 */
package com.lanrobex.oliveboxclient.media;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.activity.PlaylistCursor;
import com.lanrobex.oliveboxclient.widget.VideoPlayView;

public abstract class UrlPlayer extends BasePlayer{

	private boolean started = false;
	private VideoPlayView videoView = null;
	
	
	public UrlPlayer(PlaylistCursor activity) {
		super(activity);
	}

	public abstract void seekTo(long msec);

	@Override
	protected void load(String url) {
		
		// Subclasses receive the full URL here, so they must not add the prefix again.
		startService(OApplication.serverBaseUrl+url);
	}

	protected abstract void startService(String url);
	
	
	protected void stopPlayback(String url) {
		stopService(OApplication.serverBaseUrl+url);
		
		
	}

	protected void pausePlayback(String url) {
		pauseService(OApplication.serverBaseUrl+url);
	}

	protected void resumePlayback(String url) {
		resumeService(OApplication.serverBaseUrl+url);
	}
	
	protected abstract void stopService(String url);
	protected abstract void pauseService(String url);
	protected abstract void resumeService(String url);

}
