/*
 * Robolectric test of music playback against the box that the BoxLink rule provides. It puts two
 * song files in a temporary folder and registers matching audio rows in MediaRows. It opens
 * PlayerActivity, taps the first song and feeds the started intent to the remote-control screen.
 * Each control click is then matched by link.expect against the command line the box logs.
 * MediaRows is cleared after each test because its rows are static.
 */
package com.lanrobex.oliveboxclient.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.media.TimeFormatter;
import com.lanrobex.oliveboxclientforpersonal.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Songs from the media store play on the box; every control reaches it, play after stop replays; its progress moves the bar. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    @Rule
    public final BoxLink link = new BoxLink();

    @After
    public void tearDown() {
        MediaRows.clear();
    }

    @Test
    public void songPlaysOnBoxWithEveryControl() throws Exception {
        // Sizes 200000 and 1000 bytes; the comment below ties 200000 bytes to a 12.5 s duration.
        File one = BoxLink.file(new File(tmp.getRoot(), "Music"), "one.mp3", 200000);
        File two = BoxLink.file(new File(tmp.getRoot(), "Music"), "two.mp3", 1000);
        // Values follow the player's audio projection. The first row's "<unknown>" artist is shown
        // as the app's unknown-artist string, which is checked below.
        MediaRows.register("audio", new Object[] { 1, "One", 7, one.getPath(), 12500L, "<unknown>" },
                new Object[] { 2, "Two", 8, two.getPath(), 10000L, "Band" });
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        ListView songs = (ListView) ((View) player.pageViews.get(0)).findViewById(R.id.musiclist);
        assertEquals(2, songs.getAdapter().getCount());

        songs.performItemClick(null, 0, 0);
        Intent play = shadowOf(player).getNextStartedActivity();
        RemoteControlActivity control = BoxLink.control(BoxLink.tabs(), play).get();
        String base = OApplication.serverBaseUrl;
        // A fresh play is kind=1 with the file path appended to the server base URL and a start of
        // ms=0.
        link.expect("4099 audio kind=1 url=" + base + one.getPath() + " ms=0");
        assertEquals("One", ((TextView) control.findViewById(R.id.audio_title)).getText().toString());
        assertEquals(player.getString(R.string.unkonw_artist),
                ((TextView) control.findViewById(R.id.audio_artist)).getText().toString());

        // The box's duration (12.5 s for 200000 bytes) and progress move the seek bar and labels.
        final SeekBar bar = (SeekBar) control.findViewById(R.id.play_pregress);
        // The box's progress arrives asynchronously, so the test polls: max 12500 is the duration
        // in ms.
        BoxLink.until(() -> bar.getMax() == 12500 && bar.getProgress() > 0);
        // The total label is formatted from whole seconds: 12500 ms becomes 12.
        assertEquals(TimeFormatter.formatDuration(control, 12),
                ((TextView) control.findViewById(R.id.totaltime)).getText().toString());

        control.findViewById(R.id.mini_play_pause).performClick();
        // The first toggle sends kind=2 and the second kind=4, for the same URL without ms.
        link.expect("4099 audio kind=2 url=" + base + one.getPath());
        control.findViewById(R.id.mini_play_pause).performClick();
        link.expect("4099 audio kind=4 url=" + base + one.getPath());

        // Drives the bar's listener directly to act like a drag: start, move to 5000 ms from the
        // user, release.
        SeekBar.OnSeekBarChangeListener seek = shadowOf(bar).getOnSeekBarChangeListener();
        seek.onStartTrackingTouch(bar);
        seek.onProgressChanged(bar, 5000, true);
        seek.onStopTrackingTouch(bar);
        // Releasing replays from the dragged spot with kind=1 and ms=5000.
        link.expect("4099 audio kind=1 url=" + base + one.getPath() + " ms=5000");

        control.findViewById(R.id.mini_vol_down).performClick();
        // Each volume button has its own value: down -1, mute 2, unmute 3, up 1.
        link.expect("4120 volume value=-1");
        control.findViewById(R.id.mini_mute).performClick();
        link.expect("4120 volume value=2");
        control.findViewById(R.id.mini_mute).performClick();
        link.expect("4120 volume value=3");
        control.findViewById(R.id.mini_vol_up).performClick();
        link.expect("4120 volume value=1");

        control.findViewById(R.id.mini_next).performClick();
        // Next goes to the second row and prev back to the first, each played from ms=0.
        link.expect("4099 audio kind=1 url=" + base + two.getPath() + " ms=0");
        control.findViewById(R.id.mini_prev).performClick();
        link.expect("4099 audio kind=1 url=" + base + one.getPath() + " ms=0");

        // Settings' "stop audio" broadcast stops the song on the box.
        control.sendBroadcast(new Intent("com.olive.action.stopaudio"));
        // The broadcast stops with kind=3.
        link.expect("4099 audio kind=3 url=" + base + one.getPath());
        // Play after stop plays the song again.
        control.findViewById(R.id.mini_play_pause).performClick();
        // After a stop the toggle starts the song again from ms=0 with kind=1, not kind=4.
        link.expect("4099 audio kind=1 url=" + base + one.getPath() + " ms=0");
    }
}
