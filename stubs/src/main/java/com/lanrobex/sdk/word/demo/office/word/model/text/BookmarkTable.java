// Stand-in for the Word engine's bookmark table: bookmarks in document order, by name.
package com.lanrobex.sdk.word.demo.office.word.model.text;

import com.lanrobex.sdk.word.demo.office.word.model.attr.BookmarkAttr;

import java.util.ArrayList;
import java.util.List;

public class BookmarkTable {

	public static class Entry {
		private final BookmarkAttr value;

		Entry(BookmarkAttr value) {
			this.value = value;
		}

		public Object getValue() {
			return value;
		}
	}

	private final List<Entry> entries = new ArrayList<Entry>();

	public synchronized void add(String name, int paragraph) {
		entries.add(new Entry(new BookmarkAttr(name, paragraph)));
	}

	public synchronized List<Entry> getEntries() {
		return new ArrayList<Entry>(entries);
	}

	public synchronized BookmarkAttr find(String name) {
		for (Entry e : entries) {
			if (e.value.getText(BookmarkAttr.NAME, "").equals(name)) {
				return e.value;
			}
		}
		return null;
	}

	public synchronized void clear() {
		entries.clear();
	}
}
