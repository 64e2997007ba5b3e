/*
 * Registers one video row with MediaRows, taps it in PlayerActivity's video list and builds the
 * control tab from the intent that tap started. The box's journal is then checked step by step
 * through link.expect. The URL the box receives is serverBaseUrl followed by the clip's path, and
 * the playback commands carry the same URL. MediaRows is cleared after each test so that one
 * test's rows do not reach the next.
 */
package com.lanrobex.oliveboxclient.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclientforpersonal.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** A video from the media store plays on the box, pauses and resumes, shows progress, stops on leaving the tab. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    @Rule
    public final BoxLink link = new BoxLink();

    @After
    public void tearDown() {
        MediaRows.clear();
    }

    @Test
    public void videoPlaysOnBoxAndStopsOnLeavingTheTab() throws Exception {
        File clip = BoxLink.file(new File(tmp.getRoot(), "Movies"), "clip.mp4", 5000);
        ActivityController<RemoteControlActivity> controlTab = play(clip);
        View control = controlTab.get().findViewById(R.id.videoPlayView);
        String url = OApplication.serverBaseUrl + clip.getPath();
        link.expect("4097 video kind=1 url=" + url + " ms=0");
        final SeekBar bar = (SeekBar) control.findViewById(R.id.play_pregress);
        // The maximum of 10000 is the same value registered as the row's last field in play. A
        // progress above 0 shows that position updates reached the bar.
        BoxLink.until(() -> bar.getMax() == 10000 && bar.getProgress() > 0);

        // Pause and resume alternate.
        for (int i = 0; i < 2; i++) {
            // The first tap must log kind=2 and the second kind=4. Two rounds show that the button
            // returns to its starting state each time.
            control.findViewById(R.id.mini_play_pause).performClick();
            link.expect("4097 video kind=2 url=" + url);
            control.findViewById(R.id.mini_play_pause).performClick();
            link.expect("4097 video kind=4 url=" + url);
        }

        // Pausing the control tab's activity is how the test leaves the tab, and it must log
        // kind=3.
        controlTab.pause();
        link.expect("4097 video kind=3 url=" + url);
    }

    @Test
    public void nameWithoutExtensionIsShownWhole() throws Exception {
        // The directory name Movies.d has a dot but the file name has none, so the displayed name
        // must not be cut at the directory's dot.
        File clip = BoxLink.file(new File(tmp.getRoot(), "Movies.d"), "trailer", 5000);
        RemoteControlActivity control = play(clip).get();
        link.expect("4097 video kind=1 url=" + OApplication.serverBaseUrl + clip.getPath());
        assertEquals("trailer", ((TextView) control.findViewById(R.id.mini_filename)).getText().toString());
    }

    /** The clip, the media store's only video, tapped in the player's list: the control tab that plays it. */
    private static ActivityController<RemoteControlActivity> play(File clip) {
        // The row's second and third fields are the name and path, and its last field is the 10000
        // the seek bar's maximum is later checked against.
        MediaRows.register("video", new Object[] { 5, clip.getName(), clip.getPath(), 10000 });
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        // The video list is on page 1 of the player's pageViews; exactly one row means only the
        // registered clip is listed.
        ListView videos = (ListView) ((View) player.pageViews.get(1)).findViewById(R.id.videoList);
        assertEquals(1, videos.getAdapter().getCount());
        videos.performItemClick(null, 0, 0);
        // The intent started by the tap is what builds the control tab.
        return BoxLink.control(BoxLink.tabs(), shadowOf(player).getNextStartedActivity());
    }
}
