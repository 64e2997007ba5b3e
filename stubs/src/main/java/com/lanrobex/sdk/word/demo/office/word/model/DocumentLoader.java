// Stand-in for the Word engine's document model: the paragraphs and bookmarks a converter reads from the file.
package com.lanrobex.sdk.word.demo.office.word.model;

import com.lanrobex.sdk.word.demo.office.word.model.text.BookmarkTable;

import java.util.ArrayList;
import java.util.List;

public class DocumentLoader {

	private final List<String> paragraphs = new ArrayList<String>();
	private final BookmarkTable bookmarks = new BookmarkTable();

	public synchronized void addParagraph(String text) {
		paragraphs.add(text);
	}

	public synchronized int getParagraphCount() {
		return paragraphs.size();
	}

	public synchronized List<String> getParagraphs() {
		return new ArrayList<String>(paragraphs);
	}

	public BookmarkTable getBookmarks() {
		return bookmarks;
	}

	public synchronized void clear() {
		paragraphs.clear();
		bookmarks.clear();
	}
}
