/*
 * Three consecutive int ids, 2131034112 to 2131034114, keyed by name.
 */
package com.lanrobex.resource;

public final class XmlRes {
	public final static int qwerty=2131034112;
	public final static int settings=2131034113;
	public final static int symbols=2131034114;
}
