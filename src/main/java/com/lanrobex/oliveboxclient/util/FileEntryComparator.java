/*
 * Orders b.a.a.o objects by their c() value first, then by their b() string ignoring case.
 */
package com.lanrobex.oliveboxclient.util;

import java.util.Comparator;

class FileEntryComparator implements Comparator {
	public int compare(Object o1, Object o2) {
		return compareEntries((b.a.a.o) o1, (b.a.a.o) o2);
	}

	// entries of type 1 sort before entries of type 0, otherwise by name
	public int compareEntries(b.a.a.o mediaEntry1,
			b.a.a.o mediaEntry2) {
		int result = 1;
		// When both c() values match, or either lies outside 0 and 1, the order falls to the
		// lower-cased b() strings.
		if (mediaEntry1.c() == 1 && mediaEntry2.c() == 0)
			result = -1;
		else if (mediaEntry2.c() == 1 && mediaEntry1.c() == 0)
			result = 1;
		else
			result = mediaEntry1.b().toLowerCase()
					.compareTo(mediaEntry2.b().toLowerCase());
		return result;
	}
}
