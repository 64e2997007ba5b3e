package com.lanrobex.oliveboxclient.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclientforpersonal.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** J3: the phone's pictures in two grids; a tap shows one on the box; previous, zoom and drag. */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BoxLink link;

    @Before
    public void setUp() throws Exception {
        link = new BoxLink();
    }

    @After
    public void tearDown() {
        link.stop();
        MediaRows.clear();
    }

    @Test
    public void tapShowsPictureOnBoxThenPreviousZoomAndDrag() throws Exception {
        File a = BoxLink.picture(new File(tmp.getRoot(), "DCIM/Camera"), "a.png");
        System.out.println("STEP 45 " + System.currentTimeMillis());
        File b = BoxLink.picture(new File(tmp.getRoot(), "DCIM/Camera"), "b.png");
        System.out.println("STEP 47 " + System.currentTimeMillis());
        File c = BoxLink.picture(new File(tmp.getRoot(), "Pictures"), "c.png");
        System.out.println("STEP 49 " + System.currentTimeMillis());
        MediaRows.register("images", new Object[] { 1, "a", a.getPath() }, new Object[] { 2, "b", b.getPath() },
                new Object[] { 3, "c", c.getPath() });
        ImageActivity images = Robolectric.buildActivity(ImageActivity.class).setup().get();
        System.out.println("STEP 53 " + System.currentTimeMillis());
        assertEquals(2, images.cameraAdapter.getCount());
        System.out.println("STEP 55 " + System.currentTimeMillis());
        assertEquals(1, images.photoAdapter.getCount());
        System.out.println("STEP 57 " + System.currentTimeMillis());

        GridView camera = (GridView) ((View) images.pageViews.get(0)).findViewById(R.id.cameraGridView);
        System.out.println("STEP 60 " + System.currentTimeMillis());
        camera.performItemClick(null, 1, 0);
        System.out.println("STEP 62 " + System.currentTimeMillis());
        Intent shown = shadowOf(images).getNextStartedActivity();
        System.out.println("STEP 64 " + System.currentTimeMillis());
        RemoteControlActivity control = BoxLink.control(BoxLink.tabs(), shown);
        System.out.println("STEP 66 " + System.currentTimeMillis());
        String base = OApplication.serverBaseUrl;
        System.out.println("STEP 68 " + System.currentTimeMillis());
        link.expect("4101 photo url=" + base + b.getPath());
        System.out.println("STEP 70 " + System.currentTimeMillis());
        link.expect("fetch " + base + b.getPath() + " status=200");
        System.out.println("STEP 72 " + System.currentTimeMillis());

        control.findViewById(R.id.photoPrev).performClick();
        System.out.println("STEP 75 " + System.currentTimeMillis());
        link.expect("4101 photo url=" + base + a.getPath());
        System.out.println("STEP 77 " + System.currentTimeMillis());

        final ScaleImageView scale = (ScaleImageView) control.findViewById(R.id.scaleImageView);
        System.out.println("STEP 80 " + System.currentTimeMillis());
        BoxLink.until(() -> scale.getDrawable() != null);
        System.out.println("STEP 82 " + System.currentTimeMillis());
        scale.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        System.out.println("STEP 84 " + System.currentTimeMillis());
        scale.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                100, 100, 150, 100));
        scale.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 170, 100));
        System.out.println("STEP 88 " + System.currentTimeMillis());
        scale.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 140, 100));
        System.out.println("STEP 90 " + System.currentTimeMillis());
        scale.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, 100));
        System.out.println("STEP 92 " + System.currentTimeMillis());
        link.expect("4113 zoom-in value=3");
        System.out.println("STEP 94 " + System.currentTimeMillis());
        link.expect("4115 zoom-out value=4");
        System.out.println("STEP 96 " + System.currentTimeMillis());

        scale.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        System.out.println("STEP 99 " + System.currentTimeMillis());
        scale.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 120, 130));
        System.out.println("STEP 101 " + System.currentTimeMillis());
        link.expect("4117 drag");
        System.out.println("STEP 103 " + System.currentTimeMillis());
    }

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
        return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
