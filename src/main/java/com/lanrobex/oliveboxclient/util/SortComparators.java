/*
 * Holds one shared instance of each comparator above, exposed as a raw Comparator for sorting the
 * matching entry lists.
 */
package com.lanrobex.oliveboxclient.util;

import java.util.Comparator;

public class SortComparators {
	
	public static Comparator mediaComparator = new MediaComparator();
	public static Comparator categoryComparator = new CategoryComparator();
	public static Comparator documentComparator = new DocumentComparator();
	public static Comparator fileComparator = new FileEntryComparator(); 

}
