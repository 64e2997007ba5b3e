/*
 * Query kinds with their numeric codes. fromCode scans the constants in order and returns UNKONW
 * (-1) when no code matches.
 */
package com.lanrobex.oliveboxclient.media;

public enum QueryType {
	
	UNKONW(-1),
	WHOISCOMPERE(1);
	
	private int code;
	
	QueryType(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
	
	public static QueryType fromCode(int code) {
		for(QueryType type : QueryType.values()) {
			if(type.getCode() == code) {
				return type;
			}
		}
		
		return UNKONW;
	}
}
