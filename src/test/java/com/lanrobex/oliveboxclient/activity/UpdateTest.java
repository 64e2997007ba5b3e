/*
 * Exercises the app's update check against an UpdateServer that serves one generated release file;
 * the app finds the server through update_url in the default shared preferences. checkAgainst
 * builds the device-scan screen, taps its update row and waits until the server has counted one
 * check and a dialog exists. The tests then read version texts, progress and the install intent
 * from the latest dialog and the started activity. The assertions expect the app to report version
 * 1.0, so a 2.0 release is offered and a 1.0 release is not.
 */
package com.lanrobex.oliveboxclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclientforpersonal.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import stubs.update.UpdateServer;

/** The update check against the stand-in server; "update now" downloads with progress and hands the file to the installer; the grid start flags the settings item, which opens with the offer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private UpdateServer server;
    private File apk;

    /** The update server stand-in with one release, and the app's update_url pointed at it. */
    private void serve(String versionName, int versionCode) throws Exception {
        apk = File.createTempFile("release", ".apk");
        // The file is 300000 bytes, all zero except the last one, which is 7. A copy that misses
        // the tail therefore fails the byte comparison.
        byte[] bytes = new byte[300000];
        bytes[299999] = 7;
        Files.write(apk.toPath(), bytes);
        server = UpdateServer.start(apk, versionName, versionCode, 0);
        PreferenceManager.getDefaultSharedPreferences(OApplication.getInstance()).edit()
                .putString("update_url", server.checkUrl()).commit();
    }

    private DeviceScanActivity checkAgainst(String versionName, int versionCode) throws Exception {
        serve(versionName, versionCode);
        Intent intent = new Intent(OApplication.getInstance(), DeviceScanActivity.class).putExtra("ServerName", "");
        DeviceScanActivity scan = Robolectric.buildActivity(DeviceScanActivity.class, intent).setup().get();
        scan.findViewById(R.id.check_update_relative).performClick();
        // Both conditions are needed: the check must have reached the server and the app must have
        // opened its answer dialog.
        BoxLink.until(() -> server.checks() == 1 && ShadowDialog.getLatestDialog() != null);
        return scan;
    }

    @After
    public void stop() {
        server.stop();
        apk.delete();
    }

    @Test
    public void newerReleaseIsOfferedDownloadedAndInstalled() throws Exception {
        DeviceScanActivity scan = checkAgainst("2.0", 2);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(scan.getString(R.string.server_version) + "2.0",
                ((TextView) offer.findViewById(R.id.server_verson)).getText().toString());
        assertEquals(scan.getString(R.string.current_version) + "1.0",
                ((TextView) offer.findViewById(R.id.current_verson)).getText().toString());

        offer.findViewById(R.id.btCancel).performClick(); // "update now"
        Dialog progress = ShadowDialog.getLatestDialog();
        // The install hand-off is the queued activity start; until keeps the looper running until
        // it appears.
        BoxLink.until(() -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent install = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The intent's data URI holds the saved file's path. Reading that file back proves the
        // download matches the served bytes exactly.
        File saved = new File(Uri.parse(install.getDataString()).getPath());
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(saved.toPath())));
        // 300000 / 1024 / 1024 is about 0.286, so the expected text is "0.29M/0.29M": downloaded
        // over total once the download is complete.
        assertEquals(String.format("%.2fM/%.2fM", 300000 / 1024f / 1024f, 300000 / 1024f / 1024f),
                ((TextView) progress.findViewById(R.id.update_textview)).getText().toString());
        // Progress at 99 or above, together with the dialog no longer showing, marks a finished
        // download.
        assertTrue(((ProgressBar) progress.findViewById(R.id.update_progress)).getProgress() >= 99);
        assertTrue(!progress.isShowing());
    }

    @Test
    public void gridStartFlagsTheSettingsItemWhichOpensWithTheOffer() throws Exception {
        serve("2.0", 2);
        OApplication.getInstance().getSharedPreferences("olive_prefs", 0).edit().putString("last_update", "1").commit(); // checked long ago
        // The grid's own start triggers the check. The wait needs that check and item 2's "image"
        // entry switched to the update-flagged drawable.
        OliveMainActivity grid = Robolectric.buildActivity(OliveMainActivity.class).setup().get();
        BoxLink.until(() -> server.checks() == 1 && grid.gridView.getAdapter().getCount() > 0
                && Integer.valueOf(R.drawable.item_update_settings).equals(((Map<?, ?>) grid.gridView.getAdapter().getItem(2)).get("image")));

        // Position 2 is the item whose image was flagged; clicking it queues the settings activity
        // that is built next.
        grid.gridView.performItemClick(null, 2, 2);
        MainSettingsActivity settings = Robolectric.buildActivity(MainSettingsActivity.class,
                shadowOf(grid).getNextStartedActivity()).setup().get();
        // Opening settings makes a second check, so the count must reach 2 before the offer dialog
        // is read.
        BoxLink.until(() -> server.checks() == 2 && ShadowDialog.getLatestDialog() != null);
        assertEquals(settings.getString(R.string.server_version) + "2.0",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.server_verson)).getText().toString());
        assertEquals(settings.getString(R.string.current_version) + "1.0",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.current_verson)).getText().toString());
    }

    @Test
    public void sameVersionSaysThereIsNone() throws Exception {
        checkAgainst("1.0", 1);
        // The dialogOK button belongs to the no-update dialog, and zero downloads shows that
        // nothing was fetched.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialogOK));
        assertEquals(0, server.downloads());
    }
}
