/*
 * Drives photo playback for a playlist cursor through BasePlayer. play shows the image locally
 * through a PhotoLoadTask, while load sends the item's server URL to RemoteControl. The action
 * registers itself with the PhotoPlayView so that the loaded bitmap can be tied back to it.
 */
package com.lanrobex.oliveboxclient.widget;

import android.content.Context;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.RemoteControl;
import com.lanrobex.oliveboxclient.activity.PlaylistCursor;
import com.lanrobex.oliveboxclient.media.BasePlayer;
import com.lanrobex.oliveboxclient.util.AppLog;

public class PhotoPlayAction extends BasePlayer {

	private PhotoPlayView photoView;
	private PhotoLoadTask loadTask;

	private Context context;

	public PhotoPlayAction(Context context, PhotoPlayView player,
			PlaylistCursor cursor) {
		super(cursor);
		this.context = context;
		photoView = player;
		photoView.setReceivedAction(this);
	}

	@Override
	public void reset() {
		super.reset();

		if (loadTask != null)
			loadTask.cancel(true);
	}

	@Override
	protected void play(String uri) {
		super.play(uri);
		showPhoto(uri);
		AppLog.logInfo("ReceivedImageAction url>>>" + uri);
	}

	@Override
	protected void load(String uri) {
		String path = OApplication.serverBaseUrl + uri;
		RemoteControl.getInstance().sendPhoto(path);

		AppLog.logInfo(OApplication.serverBaseUrl + uri);
	}

	/**
	 * Cancelling the previous task keeps an older, slower decode from replacing the newest photo.
	 * An AsyncTask runs only once, so each call builds a new one.
	 */
	public void showPhoto(String filePath) {
		if (loadTask != null)
			loadTask.cancel(true);

		loadTask = new PhotoLoadTask(context, photoView);
		loadTask.execute(filePath);
	}

}
