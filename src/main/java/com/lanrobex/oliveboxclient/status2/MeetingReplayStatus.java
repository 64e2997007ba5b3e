/*
 * Lets the meeting replay state move only back to idle.
 */
package com.lanrobex.oliveboxclient.status2;

public class MeetingReplayStatus extends StatusState {

	public MeetingReplayStatus() {
		super(ServerStatus.MEETING_REPLAY_STATUS);
	}

	@Override
	public void initAllowed() {
		allowed.add(ServerStatus.IDLE_STATUS);
	}

}
