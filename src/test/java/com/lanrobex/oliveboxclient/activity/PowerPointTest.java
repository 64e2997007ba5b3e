/*
 * Tests of PowerPointActivity against SlideDeckFixture, which each test starts in setUp and stops
 * in tearDown. Each test writes a deck into a temporary folder, opens the screen with its path in
 * the "ppt_url" extra, and waits with fx.await for lines that match. The lines cover page
 * commands, page fetches with their status, and stroke commands. The cache tests use the icon
 * subfolder from PptFileUtil, where rendered pages are kept per deck name.
 */
package com.lanrobex.oliveboxclient.activity;

import static com.lanrobex.oliveboxclient.activity.SlideDeckFixture.stroke;
import static com.lanrobex.oliveboxclient.activity.SlideDeckFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrobex.oliveboxclient.util.PptFileUtil;
import com.lanrobex.oliveboxclientforpersonal.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

/** A deck shown on the box page by page, strokes, undo, clear and the whiteboard tab. */
@RunWith(RobolectricTestRunner.class)
public class PowerPointTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private final SlideDeckFixture fx = new SlideDeckFixture();

	@Before
	public void setUp() throws Exception {
		fx.start(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		fx.stop();
	}

	private PowerPointActivity open(File deck) {
		// The activity reads the deck to show from the "ppt_url" extra as an absolute path.
		Intent intent = new Intent().putExtra("ppt_url", deck.getAbsolutePath());
		return Robolectric.buildActivity(PowerPointActivity.class, intent).setup().get();
	}

	@Test
	public void deckIsShownOnTheBoxAndDrawnOn() throws Exception {
		File deck = SlideDeckFixture.writeDeck(tmp.newFile("talk.pptx"), "Welcome", "Agenda", "Thanks");
		final PowerPointActivity a = open(deck);
		final ListView pages = (ListView) a.findViewById(R.id.pageNameList);
		// Pages are rendered off the main thread, so the test polls until all three are listed.
		until(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);

		// The page=0 line carries a pptUrl on the loopback host and a pageUrl ending in the
		// rendered /0.png.
		String page0 = fx.await("talk.pptx page=0 ");
		assertTrue(page0, page0.contains("pptUrl=http://127.0.0.1") && page0.contains("talk.pptx page=0 pageUrl=") && page0.endsWith("/0.png"));
		assertTrue(fx.await("0.png status=200").contains("bytes="));
		// The first page has the deck's 16:9 proportions.
		Bitmap page = BitmapFactory.decodeFile(new File(PptFileUtil.getSubDir("icon"), "talk.pptx/0.png").getPath());
		// Width is 16/9 of height within 2 px; for a 180 px high page that is 320 px.
		assertEquals(16 * page.getHeight() / 9, page.getWidth(), 2);
		// Measured as in a vertical scroll (at-most width, unspecified height), it keeps them too.
		a.slideView.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		assertEquals(320, a.slideView.getMeasuredWidth());
		// With at most 320 px wide and any height, the view takes the full 320 and 320 * 9 / 16 =
		// 180 high.
		assertEquals(180, a.slideView.getMeasuredHeight(), 2);

		a.findViewById(R.id.next).performClick();
		fx.await("page=1 ");
		// The counter is 1-based over the total, so page index 1 of three reads "2/3".
		assertEquals("2/3", ((TextView) a.findViewById(R.id.ppt_pageCount)).getText().toString());
		a.findViewById(R.id.prev).performClick();
		a.findViewById(R.id.prev).performClick();
		// The first prev returns to page 0; the second finds no earlier page and shows the
		// first-page toast.
		assertEquals(a.getString(R.string.state_play_first), ShadowToast.getTextOfLatestToast());

		a.findViewById(R.id.ppt_ImageDraw).performClick();
		// Turning drawing on sends ppt-mode 1.
		fx.await("4198 ppt-mode value=1");
		a.findViewById(R.id.colorBlue).performClick();
		a.findViewById(R.id.ppt_bigBrush).performClick();
		stroke(a.findViewById(R.id.PPTscale), 30, 40);
		String line = fx.await("4196 stroke x0=30.0 y0=40.0");
		// Blue is 0xff0000ff, and a stroke on the slide carries target=1; the big brush gives
		// extra=1.
		assertTrue(line, line.contains("color=" + 0xff0000ff + " target=1") && line.endsWith("extra=1"));
		fx.await("4200 stroke-end id=1");
		a.findViewById(R.id.ppt_ImageBack).performClick();
		// Undo names the same stroke id as the stroke-end before it.
		fx.await("4210 stroke-undo id=1");
		stroke(a.findViewById(R.id.PPTscale), 50, 60);
		a.findViewById(R.id.ppt_ImageClear).performClick();
		// Clear on the slide tab sends id=1; the whiteboard tab below sends id=0.
		fx.await("4208 strokes-clear id=1");

		a.findViewById(R.id.openPaint).performClick();
		// Switching to the whiteboard sends ppt-mode 0, and strokes there carry target=0.
		fx.await("4198 ppt-mode value=0");
		stroke(a.findViewById(R.id.panitview), 5, 6);
		assertTrue(fx.await("4196 stroke x0=5.0 y0=6.0").contains("target=0"));
		a.findViewById(R.id.ppt_ImageClear).performClick();
		fx.await("4208 strokes-clear id=0");
	}

	@Test
	public void fileThatIsNoDeckFailsToOpen() throws Exception {
		File notes = tmp.newFile("notes.pptx");
		FileWriter w = new FileWriter(notes);
		w.write("just text");
		w.close();
		PowerPointActivity a = open(notes);
		// Reading the file fails asynchronously, so the test waits for any toast before checking
		// its text.
		until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(a.getString(R.string.open_file_failed), ShadowToast.getTextOfLatestToast());
		// The wait overlay is hidden again after the failure.
		assertEquals(View.GONE, a.findViewById(R.id.rlToastWait).getVisibility());
	}

	@Test
	public void failedConversionOffersReimport() throws Exception {
		File deck = SlideDeckFixture.writeDeck(tmp.newFile("plan.pptx"), "One");
		PowerPointActivity a = open(deck);
		Bundle data = new Bundle();
		data.putInt("result", 0);
		Message m = Message.obtain();
		m.setData(data);
		// Calls the render handler with result 0, as a failed conversion reports it.
		a.renderHandler.handleMessage(m);
		// The dialog's file-name view is bound, so its reimport button reopens the deck.
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The field must be the view inside this dialog, or the OK button below would not reopen
		// the deck.
		assertSame(a.dialogFileName, dialog.findViewById(R.id.tvPPTFileName));
		dialog.findViewById(R.id.btOk).performClick();
		// OK restarts rendering, so the wait overlay shows again.
		assertEquals(View.VISIBLE, a.findViewById(R.id.rlToastWait).getVisibility());
		// The re-render is stored and shown under plan.pptx1.
		fx.await("plan.pptx1/0.png"); // rendered again and shown
	}

	@Test
	public void freshSlideCacheCanBeDrawnOnAndLeavingLetsTheDeviceSleep() throws Exception {
		File deck = SlideDeckFixture.writeDeck(tmp.newFile("again.pptx"), "One", "Two");
		open(deck);
		// The first open must finish rendering and serving page 0 before the second open, so the
		// cache is fresh.
		fx.await("again.pptx/0.png status=200");
		// Opened again, the slides just rendered come from the cache.
		ActivityController<PowerPointActivity> again = Robolectric.buildActivity(PowerPointActivity.class,
				new Intent().putExtra("ppt_url", deck.getAbsolutePath())).setup();
		// With cached slides the draw toggle is enabled right after setup, with no wait for
		// rendering.
		assertTrue(again.get().drawToggle.isEnabled());
		again.destroy();
		// Destroying the screen releases its wake lock.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void staleSlideCacheIsRenderedAgainAndShown() throws Exception {
		File deck = SlideDeckFixture.writeDeck(tmp.newFile("old.pptx"), "Kept", "Back");
		File stale = new File(PptFileUtil.getSubDir("icon"), "old.pptx");
		stale.mkdirs();
		// Backdates the cache folder by 3 * 24 * 3600 * 1000 = 259,200,000 ms, three days, so it
		// counts as stale.
		stale.setLastModified(System.currentTimeMillis() - 3 * 24 * 3600 * 1000L);
		open(deck);
		String line = fx.await("old.pptx page=0 ");
		// The stale folder is kept, and the deck is rendered again under old.pptx1.
		assertTrue(line, line.endsWith("/old.pptx1/0.png"));
		fx.await("old.pptx1/0.png status=200");
	}
}
