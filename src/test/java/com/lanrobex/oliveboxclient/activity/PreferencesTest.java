/*
 * Drives the settings screen against a Box on loopback and checks what the box logs in its
 * journal. Tapping the stop-audio preference must log an audio line and also raise a local
 * broadcast. The volume dialog's two buttons and the tab screen's hardware volume keys must log
 * four volume lines in that order. RemoteControl is pointed at the box's UDP port before any
 * activity is built, because every click below sends through it.
 */
package com.lanrobex.oliveboxclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.RemoteControl;
import com.lanrobex.oliveboxclientforpersonal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.box.Box;

/** The preferences stop the box's audio and step its volume; so do the hardware volume keys. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    /**
     * Clicks every adapter row whose item is the same Preference object as findPreference(key),
     * compared by reference. A key that is not in the list clicks nothing, so the later waits fail
     * instead.
     */
    private static void click(SettingsActivity settings, String key) {
        ListView list = settings.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == settings.findPreference(key))
                list.performItemClick(null, i, i);
        }
    }

    /**
     * Keeps journal order, so the list shows the order in which the box logged the volume
     * commands. For a matching line ending in "value=-1" it keeps "value=-1", which is everything
     * from value= to the end of the line, trimmed.
     */
    private static List<String> volumes(Box box) {
        List<String> seen = new ArrayList<String>();
        for (String line : box.journal())
            if (line.contains("4120 volume "))
                seen.add(line.substring(line.indexOf("value=")).trim());
        return seen;
    }

    @Test
    public void stopAudioAndVolumeReachTheBox() throws Exception {
        // Ports are requested as 0 and read back through box.port, as the UDP target below does.
        Box box = Box.start("udp_port=0", "ftp_port=0", "control_port=0", "mic_port=0", "seconds=60");
        try {
            RemoteControl.getInstance().setTarget(InetAddress.getByName("127.0.0.1"), box.port("udp_port"));
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            click(settings, "key_stop_remote_audio");
            // A null from waitFor within 5000 ms fails here.
            assertNotNull(box.waitFor("4099 audio kind=3", 5000));
            boolean told = false;
            // The application may have sent other broadcasts too, so all of them are scanned for
            // the stop-audio action.
            for (Intent sent : shadowOf(OApplication.getInstance()).getBroadcastIntents())
                told |= "com.olive.action.stopaudio".equals(sent.getAction());
            assertTrue("local stop-audio broadcast", told);

            click(settings, "key_adjust_volume");
            // The latest dialog is the volume dialog opened by the click just above; it is tapped
            // down first, then up.
            Dialog volume = ShadowDialog.getLatestDialog();
            volume.findViewById(R.id.btDecreaseVol).performClick();
            volume.findViewById(R.id.btIncreseVol).performClick();

            // The hardware keys go to the tab screen, not to the settings activity.
            NavigatioinTabActivity tabs = BoxLink.tabs().get();
            tabs.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
            tabs.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
            // Dialog buttons, then hardware keys: -1, +1, -1, +1 in that order.
            BoxLink.until(() -> volumes(box).size() == 4);
            assertEquals(Arrays.asList("value=-1", "value=1", "value=-1", "value=1"), volumes(box));
        } finally {
            // Stopped in finally so that a failed assertion still stops the box.
            box.stop();
        }
    }
}
