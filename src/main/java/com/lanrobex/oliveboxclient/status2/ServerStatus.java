/*
 * Maps each server status to its integer code, which StatusState writes into JSON, with fromCode
 * doing the reverse lookup.
 */
package com.lanrobex.oliveboxclient.status2;

public enum ServerStatus {
	// 未知
	UNKONW_STATUS(-1),
	// 空闲
	IDLE_STATUS(0),
	// 相册
	PHOTO_STATUS(1),
	// 音乐
	AUDIO_STATUS(2),
	// 视频
	VIDEO_STATUS(3),
	// 会议开始态
	MEETING_STARTED_IDLE_STATUS(5),
	// 会议批注态
	MEETING_PAINT_STATUS(6),
	// 会议转为幻灯片态
	MEETING_PPTSHOW_STATUS(7),
	// 会议中幻灯片批注态
	MEETING_PPT_PAINT_STATUS(8),
	// 会议播放态
	MEETING_REPLAY_STATUS(9);

	private int code;

	private ServerStatus(int status) {
		this.code = status;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Scans values() in declaration order and falls back to UNKONW_STATUS on no match, so
	 * fromCode(4) returns UNKONW_STATUS since no constant uses 4.
	 */
	public static ServerStatus fromCode(int code) {
		ServerStatus temp = ServerStatus.UNKONW_STATUS;

		for (ServerStatus status : ServerStatus.values()) {
			if (status.getCode() == code) {
				temp = status;
				break;
			}
		}
		return temp;
	}
}
