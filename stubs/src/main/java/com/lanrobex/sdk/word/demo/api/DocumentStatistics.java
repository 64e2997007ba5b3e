// Stand-in for the Word engine's document statistics: counts taken from the loaded text.
package com.lanrobex.sdk.word.demo.api;

public class DocumentStatistics {

	public final int pages;
	public final int paragraphs;
	public final int words;
	public final int characters;

	public DocumentStatistics(int pages, int paragraphs, int words, int characters) {
		this.pages = pages;
		this.paragraphs = paragraphs;
		this.words = words;
		this.characters = characters;
	}
}
