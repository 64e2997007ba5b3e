/*
 * Robolectric test of showing phone pictures on the box. Image rows registered in MediaRows point
 * at PNGs in two folders of a temporary root. ImageActivity splits them between its camera and
 * photo grids. A tap hands the started intent to the remote-control screen. The test then drives
 * previous, a two-finger pinch and a one-finger drag on the ScaleImageView, matching each with a
 * line the box logs.
 */
package com.lanrobex.oliveboxclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclientforpersonal.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The phone's pictures in two grids; a tap shows one on the box; previous, zoom and drag. */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    @Rule
    public final BoxLink link = new BoxLink();

    @After
    public void tearDown() {
        MediaRows.clear();
    }

    @Test
    public void tapShowsPictureOnBoxThenPreviousZoomAndDrag() throws Exception {
        // Two pictures under DCIM/Camera and one under Pictures, which gives the 2 and 1 counts
        // below.
        File a = BoxLink.picture(new File(tmp.getRoot(), "DCIM/Camera"), "a.png");
        File b = BoxLink.picture(new File(tmp.getRoot(), "DCIM/Camera"), "b.png");
        File c = BoxLink.picture(new File(tmp.getRoot(), "Pictures"), "c.png");
        MediaRows.register("images", new Object[] { 1, "a", a.getPath() }, new Object[] { 2, "b", b.getPath() },
                new Object[] { 3, "c", c.getPath() });
        ImageActivity images = Robolectric.buildActivity(ImageActivity.class).setup().get();
        assertEquals(2, images.cameraAdapter.getCount());
        assertEquals(1, images.photoAdapter.getCount());

        GridView camera = (GridView) ((View) images.pageViews.get(0)).findViewById(R.id.cameraGridView);
        // Position 1 in the camera grid is b.png.
        camera.performItemClick(null, 1, 0);
        Intent shown = shadowOf(images).getNextStartedActivity();
        RemoteControlActivity control = BoxLink.control(BoxLink.tabs(), shown).get();
        String base = OApplication.serverBaseUrl;
        link.expect("4101 photo url=" + base + b.getPath());
        // Beyond the command, the box fetched the picture's URL and got status 200.
        link.expect("fetch " + base + b.getPath() + " status=200");

        control.findViewById(R.id.photoPrev).performClick();
        link.expect("4101 photo url=" + base + a.getPath());

        final ScaleImageView scale = (ScaleImageView) control.findViewById(R.id.scaleImageView);
        // The image loads asynchronously; touch handling before a drawable exists would test
        // nothing.
        BoxLink.until(() -> scale.getDrawable() != null);
        scale.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // Second finger down at 150, 50 px from the first; the action carries pointer index 1 in
        // its index bits.
        scale.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                100, 100, 150, 100));
        // Spread to 70 px apart, then pinch to 40 px: one zoom-in, then one zoom-out.
        scale.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 170, 100));
        scale.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 140, 100));
        scale.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, 100));
        // Each packet goes out on its own thread, so the two zooms may arrive in either order.
        String zooms = link.expect(" zoom-") + link.expect(" zoom-");
        assertTrue(zooms, zooms.contains("4113 zoom-in value=3") && zooms.contains("4115 zoom-out value=4"));

        scale.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // One finger moved by (20, 30) counts as a drag.
        scale.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 120, 130));
        link.expect("4117 drag");
    }

    /**
     * Builds an event with one finger per (x, y) pair, with pointer ids 0 to n-1. Any odd trailing
     * value is ignored by the integer division.
     */
    private static MotionEvent touch(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down and event time 0, no meta or button state, precision 1 in x and y, and device, edge
        // flags, source and flags all 0.
        return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
