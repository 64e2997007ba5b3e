/*
 * Maps the device state codes -1 to 5 to named statuses. fromCode returns UNKONW_STATUS for any
 * other code, for example 9.
 */
package com.lanrobex.oliveboxclient.status;

public enum DeviceStatus {
	
	UNKONW_STATUS(-1),
	IDLE_STATUS(0),
	PHOTO_STATUS(1),
	AUDIO_STATUS(2), 
	VIDEO_STATUS(3),
	JOINED_MEETING(4),
	LEAVE_MEETING(5);
	
	private int code;
	
	private DeviceStatus(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return code;
	}
	
	public static DeviceStatus fromCode(int code) {
		for(DeviceStatus ds : values()) {
			if (ds.code == code) {
				return ds;
			}
		}
		
		return UNKONW_STATUS;
	}
}
