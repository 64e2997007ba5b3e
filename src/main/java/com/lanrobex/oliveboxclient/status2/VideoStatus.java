/*
 * Defines the statuses the video state may move to: idle, audio, photo, meeting replay, or video
 * again.
 */
package com.lanrobex.oliveboxclient.status2;

public class VideoStatus extends StatusState {

	public VideoStatus() {
		super(ServerStatus.VIDEO_STATUS);
	}

	@Override
	public void initAllowed() {
		allowed.add(ServerStatus.IDLE_STATUS);
		allowed.add(ServerStatus.AUDIO_STATUS);
		allowed.add(ServerStatus.PHOTO_STATUS);
		allowed.add(ServerStatus.VIDEO_STATUS);
		allowed.add(ServerStatus.MEETING_REPLAY_STATUS);
	}

}
