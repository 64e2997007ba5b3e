/*
 * A JUnit rule whose constructor starts a Box on OS-chosen ports and starts the phone's HttpServer
 * on a free TCP port. It stores those ports in the default preferences, restarts RemoteControl so
 * that it binds them, aims RemoteControl at the box and marks the app connected. Tests then drive
 * activities and call expect, which reads the box's journal in order through a shared cursor.
 * after stops both servers. The static helpers build the tab and control activities, idle the main
 * looper while polling a condition, and write sample files.
 */
package com.lanrobex.oliveboxclient.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.RemoteControl;
import com.lanrobex.oliveboxclient.net.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.box.Box;

/** Test support: the box stand-in on loopback, the phone's file server, the tab screen. */
final class BoxLink extends ExternalResource {
    final Box box;
    private final HttpServer http;

    BoxLink() {
        try {
            // Port 0 lets the OS choose each port; box.port(name) reads back the one that was
            // bound.
            box = Box.start("udp_port=0", "mic_port=0", "ftp_port=0", "control_port=0", "tick_ms=100");
            // The probe socket only learns a free TCP port and is closed before HttpServer binds
            // that port.
            ServerSocket probe = new ServerSocket(0);
            int port = probe.getLocalPort();
            probe.close();
            http = HttpServer.start(port, new File("/"));
            OApplication app = OApplication.getInstance();
            // Preferences are committed before the restart below, because the restart is what
            // rebinds on phone_port and http_port.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("broadcast_address", "127.0.0.1")
                    .putString("box_port", "" + box.port("udp_port")).putString("local_address", "127.0.0.1")
                    .putString("http_port", "" + port).putString("phone_port", "" + CoreStartTest.freeUdpPort()).commit();
            // Rebinds the phone's UDP socket on phone_port and its file URLs on http_port.
            RemoteControl.getInstance().stop();
            RemoteControl.getInstance().start();
            // Commands go straight to the box's UDP port without waiting for discovery.
            RemoteControl.getInstance().setTarget(InetAddress.getByName("127.0.0.1"), box.port("udp_port"));
            // Marked connected so that screens act as they do once a box has answered.
            app.connected = true;
        } catch (Exception e) {
            // Wrapped as unchecked so the rule can be built in a field initializer, which cannot
            // throw checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    void stop() {
        box.stop();
        http.stop();
    }

    /** As a test's @Rule: stopped after each test. */
    @Override
    protected void after() {
        stop();
    }

    /**
     * Index of the first journal line not yet matched; it persists across expect calls in one
     * test, so expectations must follow the order in which the box logs lines.
     */
    private int seen;

    /** The next journal line of the box (after the last one expected) holding text, within 10 s; runs the main looper meanwhile. */
    String expect(String text) throws Exception {
        // At most 500 rounds of 20 ms, about 10 s. Each round idles the looper and rescans from
        // seen. For example, with seen=2 and a match at index 3, seen becomes 4 and the next call
        // starts at 4.
        for (int wait = 0; wait < 500; wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<String> journal = box.journal();
            for (int i = seen; i < journal.size(); i++) {
                if (journal.get(i).contains(text)) {
                    seen = i + 1;
                    return journal.get(i);
                }
            }
            Thread.sleep(20);
        }
        // The message includes the whole journal to show what the box did log.
        throw new AssertionError("box never logged " + text + " after line " + seen + " of " + box.journal());
    }

    /**
     * Launching a child activity (tab or ActivityGroup) asks the system context's package manager
     * for the SDK sandbox's name, which Robolectric does not answer: give it a package manager that does.
     */
    static void startChildActivities() {
        android.app.ActivityThread thread = android.app.ActivityThread.currentActivityThread();
        Object context = thread.getSystemContext();
        final Object pm = ReflectionHelpers.getField(RuntimeEnvironment.getApplication().getPackageManager(), "mPM");
        // The dynamic proxy forwards every IPackageManager call to the real object except
        // getSdkSandboxPackageName, which it answers with a fixed name.
        Object answering = Proxy.newProxyInstance(pm.getClass().getClassLoader(), pm.getClass().getInterfaces(),
                (p, m, a) -> m.getName().equals("getSdkSandboxPackageName") ? "com.android.sdksandbox" : m.invoke(pm, a));
        // Replaces the system context's mPackageManager with an ApplicationPackageManager built
        // around the proxy; call this before any tab or child activity starts.
        ReflectionHelpers.setField(context, "mPackageManager", ReflectionHelpers.callConstructor(
                android.app.ApplicationPackageManager.class,
                ReflectionHelpers.ClassParameter.from(context.getClass(), context),
                ReflectionHelpers.ClassParameter.from(android.content.pm.IPackageManager.class, answering)));
    }

    /** Runs the main looper until the condition holds, within 10 s. */
    static void until(Callable<Boolean> condition) throws Exception {
        // The same budget of about 10 s; the condition is checked only after an idle, so posted
        // work has run first.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call())
                return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in 10 s");
    }

    /**
     * The tab screen handles an intent (onNewIntent); then the control tab's activity starts, as
     * the tab host starts it (Robolectric runs no tab child activities).
     */
    static ActivityController<RemoteControlActivity> control(ActivityController<NavigatioinTabActivity> tabs,
            Intent intent) {
        // A null intent skips onNewIntent and just idles the looper.
        if (intent != null)
            tabs.newIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();
        // The control activity is built here because, as the javadoc says, Robolectric runs no tab
        // children.
        return Robolectric.buildActivity(RemoteControlActivity.class).setup();
    }

    static ActivityController<NavigatioinTabActivity> tabs() {
        return Robolectric.buildActivity(NavigatioinTabActivity.class).setup();
    }

    static File picture(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        // A blank 400×300 bitmap saved as PNG gives a file that decodes as a real image.
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    static File file(File dir, String name, int size) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        // Zero-filled content; only the size and name matter to callers.
        out.write(new byte[size]);
        out.close();
        return file;
    }
}
