/*
 * Player lifecycle events with integer codes. fromValue scans them in order and returns unKonw for
 * any code that does not match. setValue changes a constant's code for the whole process, which
 * changes what fromValue matches.
 */
package com.lanrobex.oliveboxclient.player;

public enum PlayerEvent {
	
	unKonw(-1),
	onStart(2),
	onFinished(3),
	onPause(4),
	onStoped(5),
	onDuration(6),
	onResume(7),
	onProgress(8);

	
	int value = 0;
	PlayerEvent(int _value) {
		this.value = _value;
	}
	
	public static PlayerEvent fromValue(int _value) {
		for(PlayerEvent stype : PlayerEvent.values()) {
			if(stype.getValue() == _value) {
				return stype;
			}
		}
		
		return unKonw;
	}
	
	/**
	 * @return the value
	 */
	public int getValue() {
		return value;
	}
	/**
	 * @param value the value to set
	 */
	public void setValue(int value) {
		this.value = value;
	}
}
