/*
 * Creates files under external storage, opens the search screen from the tab menu and searches for
 * " Holiday ", expecting two hits. Tapping the song hit finishes the search with RESULT_OK. That
 * result is fed back to the tab screen and the control tab is built, after which the box must log
 * playing the song from the phone's server URL. A second test checks how SearchResult derives a
 * type from a name.
 */
package com.lanrobex.oliveboxclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.widget.EditText;
import android.widget.GridView;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.media.SearchResult;
import com.lanrobex.oliveboxclientforpersonal.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** A search by part of a name lists the hits; a song hit plays on the box. */
@RunWith(RobolectricTestRunner.class)
public class FileSearchTest {
    @Rule
    public final BoxLink link = new BoxLink();

    @Test
    public void searchListsHitsAndASongHitPlaysOnBox() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // Of the four files, two are expected hits: the mp4 sits under a dot-directory and
        // work.txt lacks the word, so a count of 2 excludes both.
        File song = BoxLink.file(new File(root, "Music"), "Holiday_song.mp3", 3000);
        BoxLink.file(new File(root, "Pictures"), "Holiday.png", 10);
        BoxLink.file(new File(root, ".cache"), "Holiday.mp4", 10);
        BoxLink.file(root, "work.txt", 10);

        ActivityController<NavigatioinTabActivity> tabs = BoxLink.tabs();
        shadowOf(tabs.get()).clickMenuItem(R.id.item_search);
        ShadowActivity.IntentForResult asked = shadowOf(tabs.get()).getNextStartedActivityForResult();
        final FileSearchActivity search = Robolectric.buildActivity(FileSearchActivity.class, asked.intent)
                .setup().get();
        ((EditText) search.findViewById(R.id.editInputName)).setText(" Holiday ");
        search.findViewById(R.id.btSearchFile).performClick();
        final GridView hits = (GridView) search.findViewById(R.id.gvFileChooser);
        // Results arrive after the search runs, so the looper is polled until the adapter is set
        // and the progress dialog has closed.
        BoxLink.until(() -> hits.getAdapter() != null && !search.progressDialog.isShowing());
        assertEquals(2, hits.getAdapter().getCount());

        // The test fixes no order between the two hits, so it clicks whichever position holds the
        // .mp3.
        int songHit = ((SearchResult) hits.getAdapter().getItem(0)).getName().endsWith(".mp3") ? 0 : 1;
        hits.performItemClick(null, songHit, 0);
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());

        // Robolectric does not return the result by itself, so the search's result intent is
        // handed to the tab screen directly.
        shadowOf(tabs.get()).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        BoxLink.control(tabs, null);
        // The expected URL is serverBaseUrl followed by the song's absolute path, with playback
        // starting at ms=0.
        link.expect("4099 audio kind=1 url=" + OApplication.serverBaseUrl + song.getPath() + " ms=0");
    }

    @Test
    public void typeOfAHitFollowsItsExtension() {
        // ".JPG" maps to PICTURE, so extension matching ignores case.
        assertEquals(SearchResult.Type.PICTURE, new SearchResult("/a/B.JPG", "B.JPG", false).getType());
        assertEquals(SearchResult.Type.AUDIO, new SearchResult("/a/b.m4a", "b.m4a", false).getType());
        assertEquals(SearchResult.Type.VIDEO, new SearchResult("/a/b.3gp", "b.3gp", false).getType());
        // The bare name "mp3" has no dot and is OTHER.
        assertEquals(SearchResult.Type.OTHER, new SearchResult("/a/mp3", "mp3", false).getType());
        // With the third argument true, even a .png name gives OTHER.
        assertEquals(SearchResult.Type.OTHER, new SearchResult("/a/x.png", "x.png", true).getType());
    }
}
