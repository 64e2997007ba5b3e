/*
 * Starts ListenNetStateService, fakes an active Wi-Fi connection through the shadow
 * ConnectivityManager and sends the connectivity broadcast. It then checks two effects.
 * serverBaseUrl is rebuilt from the local_address and http_port preferences, and a discovery
 * broadcast still reaches the Box, whose name reaches the listener that was registered before the
 * restart. serverBaseUrl is emptied first, so its return marks the restart. The finally block
 * removes the listener, destroys the service and stops the box, because RemoteControl's instance
 * outlives this test.
 */
package com.lanrobex.oliveboxclient.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.RemoteControl;
import com.lanrobex.oliveboxclient.message.PeerMessage;
import com.lanrobex.oliveboxclient.message.ReceivedPacket;
import com.lanrobex.oliveboxclient.message.StringMessage;
import com.lanrobex.oliveboxclient.net.MessageListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.box.Box;

/** Wi-Fi coming back restarts the UDP link; the registered listeners keep getting the box's replies. */
@RunWith(RobolectricTestRunner.class)
public class NetStateTest {

    /**
     * Binding UDP port 0 makes the OS pick a free port, which is released so it can be used as
     * phone_port.
     */
    private static int freeUdpPort() throws Exception {
        java.net.DatagramSocket s = new java.net.DatagramSocket(0);
        int port = s.getLocalPort();
        s.close();
        return port;
    }

    @Test
    public void wifiBackRestartsTheLinkAndKeepsListeners() throws Exception {
        Box box = Box.start("udp_port=0", "seconds=600", "name=BoxAfterRestart");
        OApplication app = OApplication.getInstance();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("broadcast_address", "127.0.0.1").putString("box_port", "" + box.port("udp_port"))
                .putString("local_address", "127.0.0.1").putString("http_port", "18008")
                .putString("phone_port", "" + freeUdpPort()).commit();
        final BlockingQueue<String> names = new LinkedBlockingQueue<String>();
        // Only StringMessage texts are queued; other message types are ignored.
        MessageListener listener = new MessageListener() {
            public void onMessageReceived(PeerMessage message, ReceivedPacket packet) {
                if (message instanceof StringMessage)
                    names.add(((StringMessage) message).getText());
            }
        };
        // Added before the service exists, so the test shows that a listener survives the restart.
        RemoteControl.getInstance().addListener(listener);
        ServiceController<ListenNetStateService> service = Robolectric.buildService(ListenNetStateService.class).create();
        try {
            // A connected, available Wi-Fi network with subtype 0, set both as the active network
            // and as the Wi-Fi entry.
            NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(wifi);
            shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
            OApplication.serverBaseUrl = "";

            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Up to 1500 rounds of idle plus a 20 ms sleep, about 30 s, until serverBaseUrl is no
            // longer empty.
            for (int i = 0; i < 1500 && OApplication.serverBaseUrl.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // start() ran again and rebuilt the base URL of the phone's files.
            assertEquals("http://127.0.0.1:18008", OApplication.serverBaseUrl);

            RemoteControl.getInstance().sendBroadcast();
            // The box must log its reply to the broadcast; then poll waits up to 30 s for the
            // listener to queue the name.
            assertNotNull(box.waitFor("8208 reply", 30000));
            assertEquals("BoxAfterRestart", names.poll(30, TimeUnit.SECONDS));
        } finally {
            RemoteControl.getInstance().removeListener(listener);
            service.destroy();
            box.stop();
        }
    }
}
