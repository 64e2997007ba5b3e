/*
 * A query that holds a compere address together with its QueryType. toJson builds its text by
 * string formatting rather than through JSONObject. fromJson reads only compereAddr and leaves
 * type unset for QueryParser to fill. A parse error or a missing key gives null.
 */
package com.lanrobex.oliveboxclient.media;

import org.json.JSONException;
import org.json.JSONObject;

public class WhoIsCompereQuery extends Query {
		
	private String compereAddress;
		
	public WhoIsCompereQuery(QueryType _type,String _compereAddress) {
		this.type = _type;
		this.compereAddress = _compereAddress;
	}
		
	public WhoIsCompereQuery(String _compereAddress) {
		compereAddress = _compereAddress;
	}
		
	public WhoIsCompereQuery() {
			
	}
		
	/**
	 * @return the type
	 */
	public QueryType getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(QueryType type) {
		this.type = type;
	}

	/**
	 * @return the compereAddress
	 */
	public String getCompereAddress() {
		return compereAddress;
	}

	/**
	 * @param compereAddress the compereAddress to set
	 */
	public void setCompereAddress(String compereAddress) {
		this.compereAddress = compereAddress;
	}

	/* (non-Javadoc)
	 * @see com.lanrobex.oliveboxclient.media.Query#toJson()
	 */
	@Override
	public String toJson() {
		
		StringBuilder b = new StringBuilder();
		// With type WHOISCOMPERE and address x, this gives {"queryWhat"=1,"compereAddr"="x"}. A
		// null type prints null in place of the code, because %d accepts a null argument.
		b.append("{").append(String.format("\"queryWhat\"=%d,",this.type == null ? null : this.type.getCode())).append(String.format("\"compereAddr\"=\"%s\"",this.compereAddress)).append("}");
		
		return b.toString();
	}

	public static WhoIsCompereQuery fromJson(String _json) {
		
		WhoIsCompereQuery query = null;
		try {
			JSONObject json = new JSONObject(_json);
			// Only compereAddr is read here; queryWhat is handled by QueryParser.
			query = new WhoIsCompereQuery(json.getString("compereAddr"));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return query;
	}
}
