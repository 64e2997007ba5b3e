/*
 * Each method passes its arguments unchanged and in the same order to the RemoteControl singleton,
 * which is looked up on every call. The class holds no state beyond its eager instance.
 */
package com.lanrobex.oliveboxclient;

/**
 * Sends the meeting board's drawing commands to the box, the same messages ImagePPTView sends
 * through RemoteControl.
 */
public class MeetingManager {
	private static MeetingManager instance = new MeetingManager();

	public static MeetingManager getInstance() {
		return instance;
	}

	public void sendUndo(int session) {
		RemoteControl.getInstance().sendUndo(session);
	}

	public void sendClear(int session) {
		RemoteControl.getInstance().sendClear(session);
	}

	public void sendDrawPoint(float x0, float y0, float x1, float y1, int width, int height,
			int color, int session, int brush) {
		RemoteControl.getInstance().sendDrawPoint(x0, y0, x1, y1, width, height, color, session, brush);
	}

	public void sendStrokeEnd(int session) {
		RemoteControl.getInstance().sendStrokeEnd(session);
	}
}
