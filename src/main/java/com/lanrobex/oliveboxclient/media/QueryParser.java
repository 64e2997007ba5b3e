/*
 * Turns JSON text into a Query. It reads the integer queryWhat, maps it through QueryType.fromCode
 * and hands off to the matching subclass. Unknown types and JSON errors give null.
 */
package com.lanrobex.oliveboxclient.media;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryParser {
		
	public static Query parse(String _json) {
		
		Query query = null;
		try {
			JSONObject json = new JSONObject(_json);
			
			int queryWhat = json.getInt("queryWhat");
			QueryType type = QueryType.fromCode(queryWhat);
			
			switch(type) {
				case WHOISCOMPERE : {
					query = WhoIsCompereQuery.fromJson(_json);
					// fromJson does not set the type, so it is set here.
					query.type = type;
				} break;
				default : {
				} break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return query;
	}
		
}
