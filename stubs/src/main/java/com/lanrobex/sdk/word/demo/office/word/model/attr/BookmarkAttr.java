// Stand-in for the Word engine's bookmark attributes: the bookmark's name and the paragraph it marks.
package com.lanrobex.sdk.word.demo.office.word.model.attr;

public class BookmarkAttr {

	/** Attribute key of the bookmark's name. */
	public static final int NAME = 400;

	private final String name;
	private final int paragraph;

	public BookmarkAttr(String name, int paragraph) {
		this.name = name;
		this.paragraph = paragraph;
	}

	public String getText(int key, String defaultValue) {
		return key == NAME ? name : defaultValue;
	}

	public int getParagraph() {
		return paragraph;
	}
}
