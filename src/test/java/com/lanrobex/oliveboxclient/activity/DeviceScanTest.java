/*
 * The first test starts a named Box and opens the device screen with an empty ServerName, so the
 * status reads no_connection. It taps the device row and waits for discovery to fill the list. It
 * then picks and confirms the one box and checks the connected flag, the closed dialog, the status
 * text and the local address, and sends a volume command that must reach that box. The second test
 * points discovery at a port with no listener and expects the retry prompt after about 5 s of
 * virtual time.
 */
package com.lanrobex.oliveboxclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.RemoteControl;
import com.lanrobex.oliveboxclientforpersonal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.box.Box;

/** The settings tab lists the box from its discovery reply; picking and confirming it connects it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceScanTest {

    @Test
    public void pickAndConfirmTheBox() throws Exception {
        // Every port the box opens is OS-chosen.
        Box box = Box.start("udp_port=0", "ftp_port=0", "control_port=0", "mic_port=0", "seconds=60", "name=Olive-Picked");
        try {
            OApplication app = OApplication.getInstance();
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("broadcast_address", "127.0.0.1")
                    .putString("box_port", "" + box.port("udp_port")).commit();
            // Cleared so the first status must read no_connection and the later true comes from
            // the confirm.
            app.connected = false;
            Intent intent = new Intent(app, DeviceScanActivity.class).putExtra("ServerName", "");
            final DeviceScanActivity scan = Robolectric.buildActivity(DeviceScanActivity.class, intent).setup().get();
            assertEquals(scan.getString(R.string.no_connection), scan.connectStateText.getText().toString());

            scan.findViewById(R.id.setting_item_device_layout).performClick();
            // Replies are handled off the test thread, so this polls until exactly one device is
            // listed.
            BoxLink.until(() -> scan.devices.size() == 1);
            ListView list = (ListView) scan.deviceDialog.findViewById(R.id.devices_listview);
            // Row 0's view is built from the adapter rather than read from the list's children.
            TextView row = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.device_id_tv);
            assertEquals("Olive-Picked", row.getText().toString());

            // Position 0 with a null view selects the only row; the OK button then applies that
            // choice.
            list.performItemClick(null, 0, 0);
            scan.deviceDialog.findViewById(R.id.device_list_dialog_ok_btn).performClick();
            assertTrue(app.connected);
            assertFalse(scan.deviceDialog.isShowing());
            // The status is the_connected_device immediately followed by the box's name, with no
            // separator.
            assertEquals(scan.getString(R.string.the_connected_device) + "Olive-Picked",
                    scan.connectStateText.getText().toString());
            assertEquals("127.0.0.1", app.getLocalAddress());
            // Later commands go to the picked box.
            RemoteControl.getInstance().sendVolume(2);
            // The volume line must appear within 5 s.
            assertNotNull(box.journal().toString(), box.waitFor("4120 volume value=2", 5000));
        } finally {
            box.stop();
        }
    }

    @Test
    public void noReplyOffersToScanAgain() throws Exception {
        OApplication app = OApplication.getInstance();
        // Nobody listens on this port, so discovery gets no answer.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("broadcast_address", "127.0.0.1")
                .putString("box_port", "9").commit();
        Intent intent = new Intent(app, DeviceScanActivity.class).putExtra("ServerName", "");
        DeviceScanActivity scan = Robolectric.buildActivity(DeviceScanActivity.class, intent).setup().get();
        scan.findViewById(R.id.setting_item_device_layout).performClick();
        // 5100 ms of virtual time, enough for the scan to end with no reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        // The newest dialog must be the retry prompt, identified by its scan_device_agagin
        // message.
        assertEquals(scan.getString(R.string.scan_device_agagin),
                ((TextView) again.findViewById(R.id.tvMessage)).getText().toString());
    }
}
