/*
 * Tracks which playlist URL was last handed to the abstract load, so asking to play the same entry
 * again does not reload it, and steps through a PlaylistCursor for next and previous. reset clears
 * that memory, so the following play always loads.
 */
package com.lanrobex.oliveboxclient.media;

import com.lanrobex.oliveboxclient.activity.PlaylistCursor;
import com.lanrobex.oliveboxclient.util.AppLog;
import com.lanrobex.oliveboxclientforpersonal.R;

public abstract class BasePlayer {

	
	protected String lastUrl;
	
	public BasePlayer(PlaylistCursor activity){
		this.activity = activity;
	}
	
	private PlaylistCursor activity;
	protected String getCurrentUrl(){
		return activity.getCurrentUrl();
	}
	
	protected abstract void load(String url);
	
	public void playIfChanged() {
		// Fails if the cursor's current URL is null; a null lastUrl always counts as a change.
		if(!activity.getCurrentUrl().equals(lastUrl))
			play(activity.getCurrentUrl());
	}

	public void playPrevious() {
		if (activity.hasPrevious()) {
			play(activity.previous());
		} else {
			showMessage(getString(R.string.state_play_first));
		}
	}

	// Both are no-ops: no message is shown and the text lookup yields null
	private void showMessage(String message) {
	}

	private String getString(int strid) {
		return null;
	}

	public void playNext() {
		if (activity.hasNext()) {
			play(activity.next());
		} else {
			showMessage(getString(R.string.state_play_last));
		}
	}
	

	protected void play(String url){
		AppLog.logInfo("play  ##  lastUrl # "+lastUrl+" -- url#"+url);
		
		// load runs only when the URL changes, but lastUrl is recorded on every call.
		if (!url.equals(lastUrl)) {
			load(url);
		}
		lastUrl = url;
		
	}

	public void onResume() {
		
	}

	public void reset() {
		lastUrl = null;
	}

	public void onPause() {
	    
		
	}

}
