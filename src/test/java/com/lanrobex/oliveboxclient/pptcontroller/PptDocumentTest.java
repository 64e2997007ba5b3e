/*
 * Checks that getFileName recovers the deck name from its folder: trailing 1s after the extension
 * are dropped (deck.pptx11 gives deck.pptx), the extension's case is kept, and plain names stay
 * unchanged.
 */
package com.lanrobex.oliveboxclient.pptcontroller;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.File;

/** Deck folder names back to the deck's name (the renderer appends "1" when a folder exists). */
public class PptDocumentTest {
	@Test
	public void folderNamesTrimBackToTheDeckName() {
		assertEquals("deck.pptx", new PptDocument(new File("/x/deck.pptx11"), null).getFileName());
		assertEquals("deck.ppt", new PptDocument(new File("/x/deck.ppt"), null).getFileName());
		assertEquals("Talk.PPT", new PptDocument(new File("/x/Talk.PPT1"), null).getFileName());
		assertEquals("show.ppsx", new PptDocument(new File("/x/show.ppsx"), null).getFileName());
	}
}
