/*
 * Drives the office tab, WordOrExcelControlActivity, whose local activity manager hosts the file
 * chooser and the document player as child activities. pick finds a file by name in the chooser's
 * adapter and returns whichever child is current after the click. preview takes the DocumentView
 * controller from the player's placeholder and waits until at least one page is laid out. The
 * box's side is checked through link.expect and the phone's preview through search.
 */
package com.lanrobex.oliveboxclient.activity;

import static com.lanrobex.sdk.word.demo.view.WordControllerTest.docx;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lanrobex.oliveboxclientforpersonal.R;
import com.lanrobex.sdk.word.demo.api.DocumentView;
import com.lanrobex.sdk.word.demo.api.DocumentViewController;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

/** A .docx picked on the office tab: the box fetches it; the preview shows its text; page and zoom go to the box; a second .docx replaces it; a .txt is previewed too. */
@RunWith(RobolectricTestRunner.class)
public class WordTest {
	@Rule
	public final BoxLink link = new BoxLink();

	/**
	 * The command_filechooser extra makes the tab open on the file chooser.
	 */
	static ActivityController<WordOrExcelControlActivity> officeTab() {
		return officeTab(new Intent().putExtra("command_extra", "command_filechooser"));
	}

	static ActivityController<WordOrExcelControlActivity> officeTab(Intent intent) {
		BoxLink.startChildActivities();
		return Robolectric.buildActivity(WordOrExcelControlActivity.class, intent).setup();
	}

	/** Taps the named file in the office tab's chooser and returns the child activity it opens. */
	static Object pick(WordOrExcelControlActivity tab, String name) throws Exception {
		ListView list = (ListView) tab.getLocalActivityManager().getCurrentActivity().findViewById(R.id.officeListView);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// The adapter is cast to DocumentListAdapter to read each row's File; the click passes
			// position i and id 0.
			if (((DocumentListAdapter) list.getAdapter()).getFile(i).getName().equals(name)) {
				list.performItemClick(null, i, 0);
				// Idling lets the child switch caused by the click happen before the current
				// activity is read.
				shadowOf(Looper.getMainLooper()).idle();
				return tab.getLocalActivityManager().getCurrentActivity();
			}
		}
		// Thrown when no row has that name.
		throw new AssertionError(name + " not listed");
	}

	private static DocumentViewController preview(PlayWordActivity word) throws Exception {
		LinearLayout placeholder = (LinearLayout) word.findViewById(R.id.word_view_placeholder);
		final DocumentViewController c = ((DocumentView) placeholder.getChildAt(0)).getController();
		// A page count above 0 means the document has been loaded and laid out; a document that
		// never loads makes until fail.
		BoxLink.until(() -> c.getPrintPageCount() > 0);
		return c;
	}

	@Test
	public void documentsAreShownOnTheBoxAndPreviewed() throws Exception {
		File root = Environment.getExternalStorageDirectory();
		root.mkdirs();
		docx(new File(root, "report.docx"), "<w:p><w:r><w:t>Quarterly olive harvest</w:t></w:r></w:p>");
		docx(new File(root, "mill.docx"), "<w:p><w:r><w:t>Press the olives at dawn</w:t></w:r></w:p>");
		File txt = new File(root, "notes.txt");
		FileOutputStream out = new FileOutputStream(txt);
		out.write("Buy more lemons\nCall the box".getBytes("UTF-8"));
		out.close();

		ActivityController<WordOrExcelControlActivity> tab = officeTab();
		PlayWordActivity word = (PlayWordActivity) pick(tab.get(), "report.docx");
		// The box must log the open command and then its fetch of the file, answered with status
		// 200.
		link.expect("4216 word type=1");
		link.expect("report.docx status=200");
		DocumentViewController preview = preview(word);
		assertTrue(preview.search("olive harvest", false));
		// "lemons" is only in notes.txt, so it must not be found in the report preview.
		assertFalse(preview.search("lemons", false));

		word.findViewById(R.id.remoteUp).performClick();
		link.expect("4216 word type=7 json={\"offset\":0}");
		word.findViewById(R.id.remoteDown).performClick();
		link.expect("4216 word type=7 json={\"offset\":1}");
		word.findViewById(R.id.remoteZoomIn).performClick();
		link.expect("4216 word type=2 json={\"n\":0}");
		word.findViewById(R.id.remoteZoomOut).performClick();
		link.expect("4216 word type=3 json={\"n\":1}");
		// Zooming in locally only changes the phone preview: wider content gives a larger maximum
		// horizontal scroll.
		int width = preview.getMaxScrollX();
		word.findViewById(R.id.localZoomIn).performClick();
		assertTrue(preview.getMaxScrollX() > width);

		// Switching tabs away and back keeps the open document (M9).
		tab.pause().resume();
		// The == check requires the same PlayWordActivity instance to still be current after pause
		// and resume.
		assertTrue(tab.get().getLocalActivityManager().getCurrentActivity() == word);

		// Back must return the tab to the chooser, so that the next pick can run.
		word.findViewById(R.id.goBackBtn).performClick();
		assertTrue(tab.get().getLocalActivityManager().getCurrentActivity() instanceof FileChooserActivity);

		// A second document replaces the first, on the phone and on the box.
		assertTrue(pick(tab.get(), "mill.docx") == word);
		// The reused player loads the second file, and the box must fetch mill.docx.
		link.expect("mill.docx status=200");
		// preview(word) is looked up again on every round, so a controller replaced by the new
		// load is still found.
		BoxLink.until(() -> preview(word).search("at dawn", false));
		assertFalse(preview(word).search("olive harvest", false));

		// The chooser offers no .txt; the office tab's command_word route opens one.
		PlayWordActivity txtWord = (PlayWordActivity) officeTab(new Intent().putExtra("command_extra", "command_word")
				.putExtra("play_word_url", txt.getPath())).get().getLocalActivityManager().getCurrentActivity();
		// search with false finds "LEMONS" in "Buy more lemons".
		assertTrue(preview(txtWord).search("LEMONS", false));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void encryptedOrBrokenDocumentDoesNotCrashThePreview() throws Exception {
		File root = Environment.getExternalStorageDirectory();
		root.mkdirs();
		File secret = new File(root, "secret.docx");
		FileOutputStream out = new FileOutputStream(secret);
		// Both files carry a .docx name but hold only these raw bytes or a plain text line.
		out.write(new byte[] { (byte) 0xD0, (byte) 0xCF, 0x11, (byte) 0xE0, (byte) 0xA1, (byte) 0xB1, 0x1A, (byte) 0xE1 });
		out.close();
		File broken = new File(root, "broken.docx");
		out = new FileOutputStream(broken);
		out.write("not a document".getBytes());
		out.close();
		for (File f : new File[] { secret, broken }) {
			PlayWordActivity word = Robolectric.buildActivity(PlayWordActivity.class,
					new Intent().putExtra("play_word_url", f.getPath())).setup().get();
			// 20 rounds of a 20 ms sleep with the looper idled each time give the load time to
			// finish or fail before the check.
			for (int i = 0; i < 20; i++) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
			LinearLayout placeholder = (LinearLayout) word.findViewById(R.id.word_view_placeholder);
			// Reaching this line shows the activity survived the file, and a failed search shows
			// that no text was loaded.
			assertFalse(((DocumentView) placeholder.getChildAt(0)).getController().search("document", false));
		}
	}
}
