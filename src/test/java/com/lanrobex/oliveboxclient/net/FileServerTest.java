/*
 * Exercises the phone's two HTTP file services end to end over real loopback sockets under
 * Robolectric. Each test first stores a free port and the loopback address in the default
 * preferences, then builds and starts the service, so setPorts must run before the service is
 * created. The first two tests also start a Box and point RemoteControl at its UDP port. They then
 * wait on the box's journal, or on PlaybackEventMessages caught by a listener, to see that the box
 * fetched what the phone served. Every test stops the box and destroys the service in finally, so
 * the ports are free for the next test.
 */
package com.lanrobex.oliveboxclient.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.RemoteControl;
import com.lanrobex.oliveboxclient.message.PeerMessage;
import com.lanrobex.oliveboxclient.message.PlaybackEventMessage;
import com.lanrobex.oliveboxclient.message.ReceivedPacket;
import com.lanrobex.oliveboxclient.player.PlayerEvent;
import com.lanrobex.oliveboxclient.net.http.ApacheHttpService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;

import stubs.box.Box;

/** The phone's file servers, as the box reaches them. */
@RunWith(RobolectricTestRunner.class)
public class FileServerTest {

    /**
     * Binds port 0 so the system picks an unused port, reads its number and closes the socket,
     * leaving that number for the server under test to bind.
     */
    private static int freePort() throws Exception {
        ServerSocket s = new ServerSocket(0);
        int port = s.getLocalPort();
        s.close();
        return port;
    }

    private static File sample(String name, int size) throws Exception {
        // Every call gets its own folder, named with a space and the current nanoTime, so samples
        // never collide and the URLs built from them need the space written as %20.
        File dir = new File(System.getProperty("java.io.tmpdir"), "fileservertest " + System.nanoTime());
        dir.mkdirs();
        File f = new File(dir, name);
        // Each byte is i*7 cut to one byte, so neighbouring bytes differ: byte 40 holds 280 mod
        // 256 = 24, and ranges are compared against varied content rather than zeros.
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++)
            data[i] = (byte) (i * 7);
        FileOutputStream out = new FileOutputStream(f);
        out.write(data);
        out.close();
        return f;
    }

    /**
     * Only prepares the request; the connection is made when the caller first asks for the
     * response code or a stream. The five-second read timeout makes a stalled server fail the test
     * instead of hanging it.
     */
    private static HttpURLConnection get(String url, String range) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (range != null)
            c.setRequestProperty("Range", range);
        c.setReadTimeout(5000);
        return c;
    }

    private static byte[] body(HttpURLConnection c) throws Exception {
        // HttpURLConnection throws from getInputStream for status 400 and above, so the body of an
        // error reply is read from the error stream instead.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) != -1;)
            out.write(b, 0, n);
        in.close();
        return out.toByteArray();
    }

    private static int setPorts() throws Exception {
        int port = freePort();
        // The port goes in as a string and the address as loopback; commit() writes synchronously,
        // so both are stored before the caller builds the service.
        PreferenceManager.getDefaultSharedPreferences(OApplication.getInstance()).edit()
                .putString("http_port", "" + port).putString("local_address", "127.0.0.1").commit();
        return port;
    }

    @Test
    public void nanoServiceServesWholeFilesAndRangesToTheBox() throws Exception {
        int port = setPorts();
        // Creates the service and then delivers one start command (flags 0, start id 1), the order
        // Android uses, before any request is made.
        ServiceController<NanoHTTPService> service = Robolectric.buildService(NanoHTTPService.class).create().startCommand(0, 1);
        Box box = Box.start("seconds=600");
        try {
            File f = sample("clip one.mp3", 50000);
            byte[] all = java.nio.file.Files.readAllBytes(f.toPath());
            // The file is addressed by its absolute path straight after host and port, with spaces
            // written as %20; f() below builds the same path.
            String url = "http://127.0.0.1:" + port + f.getAbsolutePath().replace(" ", "%20");

            HttpURLConnection whole = get(url, null);
            assertEquals(200, whole.getResponseCode());
            assertEquals("audio/mpeg", whole.getContentType());
            assertArrayEquals(all, body(whole));

            // Range ends are inclusive: 100-199 is 100 bytes, compared with copyOfRange(all, 100,
            // 200), and the header also reports the full length 50000.
            HttpURLConnection part = get(url, "bytes=100-199");
            assertEquals(206, part.getResponseCode());
            assertEquals("bytes 100-199/50000", part.getHeaderField("Content-Range"));
            assertArrayEquals(java.util.Arrays.copyOfRange(all, 100, 200), body(part));

            // An open-ended range runs to the last byte, 49999, so 49990- yields 10 bytes.
            HttpURLConnection tail = get(url, "bytes=49990-");
            assertEquals(206, tail.getResponseCode());
            assertEquals(10, body(tail).length);

            // Offset 50000 is one past the last byte, so the range cannot be satisfied and the
            // answer is 416; the path with an extra suffix names no file and gives 404.
            assertEquals(416, get(url, "bytes=50000-").getResponseCode());
            assertEquals(404, get(url + ".missing", null).getResponseCode());

            // The box fetches the URL the phone sends it for a photo.
            RemoteControl.getInstance().setTarget(InetAddress.getByName("127.0.0.1"), box.port("udp_port"));
            RemoteControl.getInstance().sendPhoto(url);
            // The box must log a complete fetch of all 50000 bytes; its journal is the assertion
            // message, so a timeout shows what it did record.
            assertNotNull(box.journal().toString(), box.waitFor("status=200 bytes=50000", 30000));
        } finally {
            // Stopping the box and destroying the service in finally frees their ports even when
            // an assertion fails.
            box.stop();
            service.destroy();
        }
    }

    /** The box fetches the song the phone serves, then its duration and progress arrive each in its own field. */
    @Test
    public void audioStartBringsDurationThenProgress() throws Exception {
        int port = setPorts();
        ServiceController<NanoHTTPService> service = Robolectric.buildService(NanoHTTPService.class).create().startCommand(0, 1);
        // A throwaway UDP socket on port 0 finds a free port for phone_port; it is closed before
        // RemoteControl restarts, so the phone can bind that number.
        java.net.DatagramSocket probe = new java.net.DatagramSocket(0);
        PreferenceManager.getDefaultSharedPreferences(OApplication.getInstance()).edit()
                .putString("phone_port", "" + probe.getLocalPort()).commit();
        probe.close();
        RemoteControl.getInstance().stop(); // the phone's UDP socket moves to phone_port, off the shared 12344
        RemoteControl.getInstance().start();
        Box box = Box.start("seconds=600", "tick_ms=100");
        // A blocking queue lets the test wait, with a time limit, for each playback event the
        // listener receives, in arrival order.
        final java.util.concurrent.BlockingQueue<PlaybackEventMessage> events = new java.util.concurrent.LinkedBlockingQueue<PlaybackEventMessage>();
        MessageListener listener = new MessageListener() {
            public void onMessageReceived(PeerMessage message, ReceivedPacket packet) {
                if (message instanceof PlaybackEventMessage)
                    events.add((PlaybackEventMessage) message);
            }
        };
        RemoteControl.getInstance().addListener(listener);
        try {
            File song = sample("song.mp3", 320000); // 20 s at the stand-in's 16 kB/s
            RemoteControl.getInstance().setTarget(InetAddress.getByName("127.0.0.1"), box.port("udp_port"));
            // Starts playback 5000 ms in; with the box ticking every 100 ms, the first progress
            // report after the duration is expected at 5000 + 100 = 5100.
            RemoteControl.getInstance().sendAudioSeek("http://127.0.0.1:" + port + f(song), 5000);
            PlaybackEventMessage first = events.poll(30, java.util.concurrent.TimeUnit.SECONDS);
            assertNotNull(box.journal().toString(), first);
            assertEquals(PlayerEvent.onDuration, first.getEvent());
            assertEquals(20000, first.getDuration());
            PlaybackEventMessage next = events.poll(30, java.util.concurrent.TimeUnit.SECONDS);
            assertEquals(PlayerEvent.onProgress, next.getEvent());
            assertEquals(5100, next.getPosition());
            RemoteControl.getInstance().sendAudioStop("");
            // The stop request must reach the box, seen as this journal entry within 30 seconds.
            assertNotNull(box.waitFor("4099 audio kind=3", 30000));
        } finally {
            // RemoteControl is a single shared instance that outlives this test, so the listener
            // is taken off it here.
            RemoteControl.getInstance().removeListener(listener);
            box.stop();
            service.destroy();
        }
    }

    private static String f(File file) {
        return file.getAbsolutePath().replace(" ", "%20");
    }

    @Test
    public void apacheServiceListsFoldersUnderDir() throws Exception {
        int port = setPorts();
        // Same preference setup as the NanoHTTPService tests, but this service's root and folders
        // are reached under a /dir prefix.
        ServiceController<ApacheHttpService> service = Robolectric.buildService(ApacheHttpService.class).create().startCommand(0, 1);
        try {
            File f = sample("notes.txt", 1234);
            String base = "http://127.0.0.1:" + port;
            HttpURLConnection home = null;
            for (int i = 0; i < 100; i++) { // the server thread binds its port after start()
                try {
                    home = get(base + "/", null);
                    home.getResponseCode();
                    break;
                } catch (java.net.ConnectException e) {
                    // Up to 100 tries 50 ms apart, about five seconds; only a refused connection
                    // is retried, and any other error fails the test at once.
                    Thread.sleep(50);
                }
            }
            // The root page must contain a link into the /dir tree.
            assertTrue(new String(body(home), "UTF-8").contains("/dir"));

            // A folder is reached as /dir followed by its absolute path; its listing must show the
            // file name as link text.
            HttpURLConnection dir = get(base + "/dir" + f.getParentFile().getAbsolutePath().replace(" ", "%20"), null);
            assertEquals(200, dir.getResponseCode());
            String page = new String(body(dir), "UTF-8");
            assertTrue(page, page.contains(">notes.txt</a>"));

            HttpURLConnection file = get(base + "/dir" + f.getAbsolutePath().replace(" ", "%20"), null);
            // The same prefix on the file's own path returns all 1234 bytes, and a path that does
            // not exist gives 404.
            assertEquals(1234, body(file).length);
            assertEquals(404, get(base + "/dir/no/such/thing", null).getResponseCode());
        } finally {
            service.destroy();
        }
    }
}
