/*
 * Starts a named Box and points discovery at it on loopback. It restarts RemoteControl on a free
 * phone port with a target that gets no answer, then follows launcher splash → tab screen. The
 * test waits for the box to log discovery and for the app's connected flag, then checks the server
 * name and local address. A volume command that reaches the box proves that the reply moved the
 * UDP target.
 */
package com.lanrobex.oliveboxclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.RemoteControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stubs.box.Box;

/** Launcher, splash, tab screen; the box's discovery reply marks it connected and makes it the UDP target. */
@RunWith(RobolectricTestRunner.class)
public class CoreStartTest {

    /**
     * Binds port 0 to learn a free UDP port, then closes the socket so the app can bind that port
     * itself.
     */
    static int freeUdpPort() throws Exception {
        java.net.DatagramSocket s = new java.net.DatagramSocket(0);
        int port = s.getLocalPort();
        s.close();
        return port;
    }

    @Test
    public void splashOpensTabsAndDiscoveryConnectsTheBox() throws Exception {
        Box box = Box.start("udp_port=0", "seconds=600", "name=Olive-TestBox");
        try {
            OApplication app = OApplication.getInstance();
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("broadcast_address", "127.0.0.1").putString("box_port", "" + box.port("udp_port"))
                    .putString("local_address", "127.0.0.1").putString("phone_port", "" + freeUdpPort()).commit();
            // Reset because the flag lives on the shared application instance; the wait below then
            // proves that this test's discovery set it.
            app.connected = false;
            RemoteControl.getInstance().stop(); // rebinds the phone's UDP socket on phone_port, as a network change does
            RemoteControl.getInstance().start();
            // No box picked yet: commands go nowhere until discovery finds one.
            RemoteControl.getInstance().setTarget(java.net.InetAddress.getByName("127.0.0.1"), 9);

            launchMainActivity splash = Robolectric.buildActivity(launchMainActivity.class).setup().get();
            // Virtual time past the splash delay, so the splash starts its next activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(NavigatioinTabActivity.class.getName(), next.getComponent().getClassName());
            // The splash finishes itself after starting the tab screen.
            assertTrue(splash.isFinishing());

            ActivityController<NavigatioinTabActivity> tabs = Robolectric.buildActivity(NavigatioinTabActivity.class, next).setup();
            // Up to 30 s of wall time for the box to log the discovery request.
            assertNotNull(box.waitFor("8217 discovery", 30000));
            // At most 1500 rounds of 20 ms, about 30 s, idling the main looper so the reply's
            // handling can run.
            for (int i = 0; i < 1500 && !app.connected; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue("box marked connected", app.connected);
            assertEquals("Olive-TestBox", tabs.get().serverName);
            assertEquals("127.0.0.1", app.getLocalAddress());

            // Commands now go to the box that answered, not to the broadcast address.
            RemoteControl.getInstance().sendVolume(3);
            assertNotNull(box.journal().toString(), box.waitFor("4120 volume value=3", 30000));
            // The activity is taken through its teardown so that it is destroyed before the box
            // stops.
            tabs.pause().stop().destroy();
        } finally {
            // The box is stopped in finally, so a failed assertion still releases its ports.
            box.stop();
        }
    }
}
