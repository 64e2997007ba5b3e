/*
 * Drives PptListActivity through one long scenario: a broken import, two good imports, a repeated
 * import, the info dialog used to delete a deck, the remaining deck opened in PptViewerActivity,
 * and removal of the last deck. Background work is awaited with SlideDeckFixture.until, and
 * dialogs are found through ShadowDialog.getLatestDialog, so each step depends on the dialog the
 * previous step left showing or dismissed. Grids and lists are measured and laid out by hand,
 * because getChildAt returns nothing before a layout pass.
 */
package com.lanrobex.oliveboxclient.pptcontroller;

import static com.lanrobex.oliveboxclient.activity.SlideDeckFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.graphics.drawable.BitmapDrawable;
import android.view.View.MeasureSpec;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrobex.oliveboxclient.activity.SlideDeckFixture;
import com.lanrobex.oliveboxclient.util.PptFileUtil;
import com.lanrobex.oliveboxclient.widget.FileChooserDialog;
import com.lanrobex.oliveboxclient.widget.FileListAdapter;
import com.lanrobex.oliveboxclientforpersonal.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

/** Decks imported into the local library, their info and delete, and the viewer with its pen. */
@RunWith(RobolectricTestRunner.class)
public class PptLibraryTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void importBrowseDeleteAndView() throws Exception {
		SlideDeckFixture.mountStorage();
		// writeDeck gets one text per slide, so alpha has two slides and beta three; the info text
		// check and the viewer's page count rely on these numbers.
		File a = SlideDeckFixture.writeDeck(tmp.newFile("alpha.pptx"), "A1", "A2");
		File b = SlideDeckFixture.writeDeck(tmp.newFile("beta.pptx"), "B1", "B2", "B3");
		final PptListActivity list = Robolectric.buildActivity(PptListActivity.class).setup().get();
		final GridView grid = (GridView) list.findViewById(R.id.pptgrid);

		// A broken deck ends its import with the failure dialog.
		File broken = tmp.newFile("broken.pptx");
		// newFile leaves the deck empty, so its import must fail; the loading dialog is captured
		// first because the failure dialog replaces it as the latest dialog.
		list.onPathReady(broken.getAbsolutePath());
		final Dialog loading = ShadowDialog.getLatestDialog();
		until(() -> !loading.isShowing());
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvPPTFileName));
		assertEquals(0, grid.getAdapter().getCount());
		ShadowDialog.getLatestDialog().dismiss();

		list.onLoadPPTClicked(null);
		assertTrue(ShadowDialog.getLatestDialog() instanceof FileChooserDialog);
		// A file listed in the chooser and removed before its row is drawn still gets a row.
		File gone = tmp.newFile("gone.pptx");
		gone.delete();
		// The adapter is built straight on a file that no longer exists, and drawing its row must
		// still return a view.
		assertNotNull(new FileListAdapter(list, Arrays.asList(gone)).getView(0, null, null));
		list.onPathReady(a.getAbsolutePath()); // the chooser's pick
		until(() -> grid.getAdapter().getCount() == 1);
		list.onPathReady(b.getAbsolutePath());
		until(() -> grid.getAdapter().getCount() == 2);
		// Without a measure and layout pass the GridView has no child views, so getChildAt below
		// would return null.
		grid.measure(800, 800);
		grid.layout(0, 0, 800, 800);
		assertEquals("beta.pptx", ((TextView) grid.getChildAt(1).findViewById(R.id.filename)).getText().toString());
		until(() -> ((ImageView) grid.getChildAt(0).findViewById(R.id.thumb)).getDrawable() != null);

		list.onPathReady(a.getAbsolutePath()); // converted before: asks first
		// The question arrives as a new dialog that is not the chooser, and the deck count stays
		// at two while it shows.
		until(() -> !(ShadowDialog.getLatestDialog() instanceof FileChooserDialog) && ShadowDialog.getLatestDialog().isShowing());
		assertEquals(2, grid.getAdapter().getCount());
		ShadowDialog.getLatestDialog().dismiss();

		// Robolectric's showDialog(id, args) skips onCreateDialog(id, args); do what Android does:
		// the dialog is made at the first long-press (alpha, cancelled), later ones only prepare it.
		String key = list.getString(R.string.msg_key_pptinfo_pptindex);
		Bundle alpha = new Bundle();
		alpha.putInt(key, 0);
		// Dialog id 1 takes the deck index under this key. Index 0 builds the dialog once and it
		// is cancelled; the same instance is then shown and prepared again with index 1.
		AlertDialog info = (AlertDialog) list.onCreateDialog(1, alpha);
		info.show();
		list.onPrepareDialog(1, info, alpha);
		info.cancel();
		assertTrue(list.onItemLongClick(grid, grid.getChildAt(1), 1, 1));
		Bundle args = new Bundle();
		args.putInt(key, 1);
		info.show();
		list.onPrepareDialog(1, info, args);
		String text = ((TextView) info.findViewById(R.id.info)).getText().toString();
		// The info for index 1 must name beta.pptx and contain 3, its slide count.
		assertTrue(text, text.contains("beta.pptx") && text.contains("3"));
		// The folder is read before the positive button deletes the deck, because the adapter no
		// longer holds that document afterwards.
		File betaDir = list.pptAdapter.getDocument(1).getFile();
		info.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		until(() -> grid.getAdapter().getCount() == 1);
		assertFalse(betaDir.exists());

		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent open = shadowOf(list).getNextStartedActivity();
		// The viewer is built from the Intent the item click started, so it opens alpha, the deck
		// that remains, with its two pages.
		PptViewerActivity viewer = Robolectric.buildActivity(PptViewerActivity.class, open).setup().get();
		ListView pages = (ListView) viewer.findViewById(R.id.pageList);
		PPTContentView slide = (PPTContentView) viewer.findViewById(R.id.pptviewer);
		assertEquals(2, pages.getAdapter().getCount());
		Object first = ((BitmapDrawable) slide.getDrawable()).getBitmap();
		pages.measure(300, 800);
		pages.layout(0, 0, 300, 800);
		pages.performItemClick(pages.getChildAt(1), 1, 1);
		assertNotSame(first, ((BitmapDrawable) slide.getDrawable()).getBitmap());
		// Measured inside scrolling parents, the slide keeps the page's proportions.
		slide.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		assertEquals(180, slide.getMeasuredHeight(), 2);
		slide.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(180, MeasureSpec.AT_MOST));
		assertEquals(320, slide.getMeasuredWidth(), 2);

		viewer.onDrawClick(new android.view.View(viewer)); // pen on
		viewer.onBlueClick(null);
		viewer.onBigBrushClick(null);
		// MotionEvent actions 0, 2 and 1 are down, move and up, so these three events draw one
		// stroke from (10,10) to (30,20).
		slide.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 10, 10, 0));
		slide.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 5, 2, 30, 20, 0));
		slide.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 9, 1, 30, 20, 0));
		// strokeLog is static, so it keeps strokes across viewer instances until the clear button
		// empties it.
		assertTrue(PptViewerActivity.strokeLog.toString(), PptViewerActivity.strokeLog.toString().startsWith("4&0x0000FF&"));
		viewer.onClearClick(null);
		assertEquals("", PptViewerActivity.strokeLog.toString());

		// With the list file gone meanwhile, the last deck is still deleted.
		new File(Environment.getExternalStorageDirectory(), ".OliveBox/PPTDocument.ini").delete();
		// removeDocument must still remove the entry after PPTDocument.ini under .OliveBox was
		// deleted.
		list.pptAdapter.removeDocument(0);
		assertEquals(0, grid.getAdapter().getCount());
	}
}
