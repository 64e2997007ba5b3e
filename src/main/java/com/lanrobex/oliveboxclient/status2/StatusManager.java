/*
 * Keeps one lazily created manager holding a shared state object for each of five statuses, plus
 * the current state, which starts at idle.
 */
package com.lanrobex.oliveboxclient.status2;

import java.util.HashMap;
import java.util.Map;

public class StatusManager {

	private static StatusManager instance;

	private StatusState current;

	/**
	 * getState returns null for statuses without an entry here, such as
	 * MEETING_STARTED_IDLE_STATUS.
	 */
	private Map handlers = new HashMap();

	private StatusManager() {
		handlers.put(ServerStatus.IDLE_STATUS, new IdleStatus());
		handlers.put(ServerStatus.PHOTO_STATUS, new PhotoStatus());
		handlers.put(ServerStatus.AUDIO_STATUS, new AudioStatus());
		handlers.put(ServerStatus.VIDEO_STATUS, new VideoStatus());
		handlers.put(ServerStatus.MEETING_REPLAY_STATUS, new MeetingReplayStatus());
		current = (StatusState) handlers.get(ServerStatus.IDLE_STATUS);
	}

	public static StatusManager getInstance() {
		if (instance == null) {
			instance = new StatusManager();
		}
		return instance;
	}

	public StatusState getState(ServerStatus status) {
		return (StatusState) getInstance().handlers.get(status);
	}

	public StatusState getCurrent() {
		return this.current;
	}

	/**
	 * Checks only the current state's allowed list; from meeting replay,
	 * tryTransition(AUDIO_STATUS) returns false and current stays put.
	 */
	public boolean tryTransition(ServerStatus next) {
		if (this.current.accepts(next)) {
			current = getState(next);
			return true;
		}
		return false;
	}

	/**
	 * Unlike tryTransition, skips the accepts check.
	 */
	public void setState(ServerStatus status) {
		current = getState(status);
	}

}
