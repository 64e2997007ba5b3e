/*
 * Declares a final class with no members, a named type that holds nothing.
 */
package com.lanrobex.resource;

public final class EmptyResources {
	
}
