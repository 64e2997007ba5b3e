/*
 * Runs the whiteboard end to end on top of SlideDeckFixture. While the local address is empty, the
 * grid's whiteboard item is refused with a toast; once an address is set, it opens
 * PaintViewActivity. Each interaction is matched against a line the box logs. redStrokes renders
 * the board onto a Robolectric canvas and counts the paths drawn in red, so the test also checks
 * what the phone shows against what was sent.
 */
package com.lanrobex.oliveboxclient.activity;

import static com.lanrobex.oliveboxclient.activity.SlideDeckFixture.stroke;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclientforpersonal.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The whiteboard, opened from the grid home; its strokes, Clear and, with speak on, the microphone reach the box. */
@RunWith(RobolectricTestRunner.class)
public class WhiteboardTest {
	/**
	 * The whiteboard's position in the grid; if the grid order changes, the clicks below hit a
	 * different item.
	 */
	private static final int WHITEBOARD_ITEM = 6;
	private final SlideDeckFixture fx = new SlideDeckFixture();

	@Before
	public void setUp() throws Exception {
		fx.start(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		fx.stop();
	}

	/** The red strokes the view draws. */
	private static int redStrokes(View view) {
		// The 200x200 size does not matter, because only the recorded draw calls are inspected,
		// not pixels.
		Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
		view.draw(canvas);
		int red = 0;
		// The shadow canvas records each drawPath together with its paint; only red paints are
		// counted.
		for (int i = 0; i < shadowOf(canvas).getPathPaintHistoryCount(); i++)
			if (shadowOf(canvas).getDrawnPathPaint(i).getColor() == Color.RED)
				red++;
		return red;
	}

	@Test
	public void strokesAndVoiceReachTheBox() throws Exception {
		// Empty means no box address is set, so the whiteboard must refuse to open.
		OApplication.getInstance().setLocalAddress("");
		OliveMainActivity grid = Robolectric.buildActivity(OliveMainActivity.class).setup().get();
		grid.gridView.performItemClick(null, WHITEBOARD_ITEM, WHITEBOARD_ITEM);
		// Null means the click started no activity.
		assertNull(shadowOf(grid).getNextStartedActivity());
		assertEquals(grid.getString(R.string.please_scan_device), ShadowToast.getTextOfLatestToast());

		OApplication.getInstance().setLocalAddress("127.0.0.1"); // the picked box
		grid.gridView.performItemClick(null, WHITEBOARD_ITEM, WHITEBOARD_ITEM);
		PaintViewActivity a = Robolectric.buildActivity(PaintViewActivity.class,
				shadowOf(grid).getNextStartedActivity()).setup().get();
		fx.await("4128 paint-open value=0");
		View board = a.findViewById(R.id.meetingPanitview);
		stroke(board, 12, 34);
		// 0xffff0000 is opaque red in ARGB. In string concatenation it prints as the signed int
		// -65536.
		assertTrue(fx.await("4196 stroke x0=12.0 y0=34.0").contains("color=" + 0xffff0000 + " target=0"));
		// A second stroke line, from the origin to (32,44), which is where the synthetic stroke
		// from (12,34) ends.
		fx.await("4196 stroke x0=0.0 y0=0.0 x1=32.0 y1=44.0");
		stroke(board, 60, 70);
		fx.await("4196 stroke x0=60.0 y0=70.0");
		// Two finger strokes must give two red paths.
		assertEquals(2, redStrokes(board));

		a.findViewById(R.id.paintClear).performClick();
		// After Clear, the box logs the clear and the board must draw no red path.
		fx.await("4208 strokes-clear id=0");
		assertEquals(0, redStrokes(board));

		// The first tap starts the microphone and the second closes it. The box logs bytes
		// received and then a closing total.
		a.findViewById(R.id.paintSpeak).performClick();
		fx.await("mic bytes ");
		a.findViewById(R.id.paintSpeak).performClick();
		fx.await("mic closed total ");
	}
}
