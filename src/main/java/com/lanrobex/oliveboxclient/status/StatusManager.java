/*
 * Lazily created single holder of the current DeviceStatus, which starts as IDLE_STATUS and is
 * replaced by setStatus.
 */
package com.lanrobex.oliveboxclient.status;

public class StatusManager {

	public static StatusManager instance = null;

	private DeviceStatus status = DeviceStatus.IDLE_STATUS;

	private StatusManager() {
	}
	
	public static StatusManager getInstance() {
		if (instance == null) {
			instance = new StatusManager();
		}
		return instance;
	}

	public void setStatus(DeviceStatus ds) {
		status = ds;
	}

}
