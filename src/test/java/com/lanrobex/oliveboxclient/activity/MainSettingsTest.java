/*
 * Robolectric tests of MainSettingsActivity. The first sets the application's connected flag and
 * address before building the screen, so the status row shows them. It then drives the QR dialog
 * and the PPT quality dialog through view clicks and reads the stored preference back. The second
 * points the default preferences at a local update server and waits for the "no newer version"
 * toast.
 */
package com.lanrobex.oliveboxclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclientforpersonal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubs.update.UpdateServer;

/** Main settings show the connection, the QR dialog, the PPT image quality and the update check. */
@RunWith(RobolectricTestRunner.class)
public class MainSettingsTest {

    @Test
    public void stateQrAndQuality() {
        OApplication app = OApplication.getInstance();
        // Both fields are read when the screen is built, so they must be set before setup(); the
        // label is the connected-device text followed by the address.
        app.connected = true;
        app.setLocalAddress("127.0.0.1");
        MainSettingsActivity settings = Robolectric.buildActivity(MainSettingsActivity.class).setup().get();
        assertEquals(settings.getString(R.string.the_connected_device) + "127.0.0.1",
                ((TextView) settings.findViewById(R.id.setting_connect_state_tv)).getText().toString());

        settings.findViewById(R.id.quickmarkLayout).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        settings.findViewById(R.id.ppt_quality_layout).performClick();
        Dialog quality = ShadowDialog.getLatestDialog();
        // With nothing stored, the quality dialog checks the normal option.
        assertTrue(((CheckBox) quality.findViewById(R.id.normal_checkbox)).isChecked());
        quality.findViewById(R.id.small_relative).performClick();
        // Tapping the small row writes 2 under "quality" in the private "main_settings" file; the
        // -1 default makes a missing key fail the check.
        assertEquals(2, settings.getSharedPreferences("main_settings", Context.MODE_PRIVATE).getInt("quality", -1));
        assertTrue(((CheckBox) quality.findViewById(R.id.small_checkbox)).isChecked());
        assertFalse(((CheckBox) quality.findViewById(R.id.normal_checkbox)).isChecked());
    }

    @Test
    public void updateCheckWithoutNewerRelease() throws Exception {
        UpdateServer server = UpdateServer.start(new File("release.apk"), "1.0", 1, 0);
        try {
            // commit() writes synchronously, so the URL is in place before the activity reads it.
            PreferenceManager.getDefaultSharedPreferences(OApplication.getInstance()).edit()
                    .putString("update_url", server.checkUrl()).commit();
            MainSettingsActivity settings = Robolectric.buildActivity(MainSettingsActivity.class).setup().get();
            settings.findViewById(R.id.check_update_relative).performClick();
            // The toast appears only after the check finishes, so the test polls for it instead of
            // asserting at once.
            BoxLink.until(() -> settings.getString(R.string.nonewver).equals(ShadowToast.getTextOfLatestToast()));
            // One click must make exactly one request to the server.
            assertEquals(1, server.checks());
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running.
            server.stop();
        }
    }
}
