/*
 * Tests the Word DocumentViewController behind OliveWordView, built fresh for each test from a
 * WordViewerProxy on a bare Activity. Load results come through a LoadListener that appends short
 * tokens to events, and awaitEvent polls that log while idling the main looper. loadFile takes no
 * file, so each case calls checkEncrypted on a file first and then loads it; the tests rely on
 * that order.
 */
package com.lanrobex.sdk.word.demo.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lanrobex.sdk.word.demo.api.DocumentView;
import com.lanrobex.sdk.word.demo.api.DocumentViewController;
import com.lanrobex.sdk.word.demo.api.event.LoadListener;
import com.lanrobex.sdk.word.demo.wrapper.WordViewerProxy;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The Word controller loads, prints pages to JPEG, searches, bookmarks, zooms; bad files take the error path. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WordControllerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private OliveWordView view;
	private DocumentViewController controller;
	/**
	 * Tokens such as p100; error; and wrongPassword; are appended in the order the listener is
	 * called; tests clear the log with setLength(0) before each new load.
	 */
	private final StringBuilder events = new StringBuilder();
	private final LoadListener listener = new LoadListener() {
		public void onWrongPassword() { events.append("wrongPassword;"); }
		public void onError(String m, Throwable t) { events.append("error;"); }
		public void onProgressChanged(int p) { events.append("p").append(p).append(';'); }
	};

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		DocumentView dv = new WordViewerProxy(activity).getWordView();
		view = (OliveWordView) dv.asView();
		controller = dv.getController();
	}

	/**
	 * Writes a minimal .docx: a zip holding only word/document.xml, with the given body inside
	 * w:body and the w prefix bound to a namespace literally named w.
	 */
	public static File docx(File file, String body) throws Exception {
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file));
		zip.putNextEntry(new ZipEntry("word/document.xml"));
		zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?><w:document xmlns:w=\"w\"><w:body>" + body
				+ "</w:body></w:document>").getBytes("UTF-8"));
		zip.close();
		return file;
	}

	private void awaitEvent(String event) throws InterruptedException {
		// Up to 200 rounds of 25 ms, about five seconds; each round idles the main looper so
		// callbacks posted to it get to run.
		for (int i = 0; i < 200 && events.indexOf(event) < 0; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(events.toString(), events.indexOf(event) >= 0);
	}

	@Test
	public void loadsPrintsSearchesAndZooms() throws Exception {
		StringBuilder body = new StringBuilder("<w:p><w:bookmarkStart w:name=\"intro\"/><w:r><w:t>Hello </w:t></w:r><w:r><w:t>olive world</w:t></w:r></w:p>");
		// 120 short paragraphs after the first make the text long enough for at least two print
		// pages.
		for (int i = 0; i < 120; i++) {
			body.append("<w:p><w:r><w:t>line ").append(i).append("</w:t></w:r></w:p>");
		}
		File file = docx(tmp.newFile("a.docx"), body.toString());
		assertFalse(controller.checkEncrypted(file));
		controller.loadFile(null, listener);
		awaitEvent("p100;");

		assertTrue(controller.getPrintPageCount() >= 2);
		File dir = new File(tmp.getRoot(), "pages");
		final int[] written = new int[1];
		// Prints pages 0 and 1 at 210 × 297 into a new folder; the callback keeps the last count
		// it was given, which must reach 2.
		controller.printPageAsImages(Arrays.asList(0, 1), 210, 297, dir,
				p -> written[0] = p);
		assertEquals(2, written[0]);
		for (String name : new String[] { "0.jpg", "1.jpg" }) {
			FileInputStream in = new FileInputStream(new File(dir, name));
			// Each page file is named by its index and must begin with FF D8, the JPEG
			// start-of-image marker.
			assertEquals(0xFF, in.read());
			assertEquals(0xD8, in.read());
			in.close();
		}

		// The second argument makes the search match case: OLIVE WORLD finds olive world only when
		// it is false.
		assertTrue(controller.search("OLIVE WORLD", false));
		assertFalse(controller.search("OLIVE WORLD", true));
		assertFalse(controller.search("zebra", false));
		assertTrue(controller.search("line 1", false));
		assertTrue(controller.findNext());
		assertEquals(Arrays.asList("intro"), controller.listBookmarks());

		controller.zoomIn();
		// One zoom step is a factor of 1.2, and one step out returns to 1.
		assertEquals(1.2f, view.getZoom(), 1e-4);
		controller.zoomOut();
		assertEquals(1f, view.getZoom(), 1e-4);
	}

	@Test
	public void encryptedAndBrokenFilesTakeTheErrorPath() throws Exception {
		File secret = tmp.newFile("secret.docx");
		FileOutputStream out = new FileOutputStream(secret);
		out.write(new byte[] { (byte) 0xD0, (byte) 0xCF, 0x11, (byte) 0xE0, (byte) 0xA1, (byte) 0xB1, 0x1A, (byte) 0xE1, 0, 0 });
		out.close();
		// A file of just these ten bytes must be reported as encrypted, and loading it without a
		// password asks for one.
		assertTrue(controller.checkEncrypted(secret));
		controller.loadFile(null, listener);
		awaitEvent("wrongPassword;");
		events.setLength(0);
		// A wrong password gets the same callback as no password at all.
		controller.loadFile("guess", listener);
		awaitEvent("wrongPassword;");

		File broken = tmp.newFile("broken.docx");
		out = new FileOutputStream(broken);
		out.write("not a zip".getBytes());
		out.close();
		events.setLength(0);
		assertFalse(controller.checkEncrypted(broken));
		controller.loadFile(null, listener);
		awaitEvent("error;");
		// After the failed load, no text can be found.
		assertFalse(controller.search("zip", false));

		// an unrecognized file is not loaded with the previous file's converter
		File unknown = docx(tmp.newFile("notes.odt"), "<w:p><w:r><w:t>zip</w:t></w:r></w:p>");
		events.setLength(0);
		assertFalse(controller.checkEncrypted(unknown));
		controller.loadFile(null, listener);
		// The content is a valid docx body, so the error comes from the .odt name alone.
		awaitEvent("error;");
		assertFalse(controller.search("zip", false));
	}
}
