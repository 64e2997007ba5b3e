/*
 * Sends one uncaught exception from a worker thread through CrashHandler and checks three effects:
 * the exception reaches the default handler that was in place before init, a single .log file
 * holding the message and the thread name appears in the crash folder, and the exit toast text is
 * shown. The original default handler is restored afterwards.
 */
package com.lanrobex.oliveboxclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanrobex.oliveboxclient.util.FileStreams;
import com.lanrobex.oliveboxclientforpersonal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/** An uncaught exception leaves a .log in the crash folder and shows the exit toast. */
@RunWith(RobolectricTestRunner.class)
public class CrashLogTest {

    @Test
    public void crashWritesLogAndShowsToast() throws Exception {
        OApplication app = OApplication.getInstance();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        final AtomicReference<Throwable> passedOn = new AtomicReference<Throwable>();
        // Installed before init, so CrashHandler finds this recorder as the handler to pass
        // exceptions on to.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread t, Throwable e) {
                passedOn.set(e);
            }
        });
        CrashHandler.getInstance().init(app);
        try {
            File crashDir = FileStreams.getPublicAppDir(app, "crash");
            // Old logs are removed so that the count of 1 refers to this crash; listFiles returns
            // null if the folder does not exist.
            for (File old : crashDir.listFiles())
                old.delete();

            Thread worker = new Thread(new Runnable() {
                public void run() {
                    throw new IllegalStateException("boom in worker");
                }
            }, "worker");
            worker.start();
            // The 15-second limit makes a hung handler fail the assertions instead of blocking the
            // test forever.
            worker.join(15000);

            assertTrue("handed on to the previous handler", passedOn.get() instanceof IllegalStateException);
            File[] logs = crashDir.listFiles();
            assertEquals(1, logs.length);
            assertTrue(logs[0].getName().endsWith(".log"));
            String text = new String(Files.readAllBytes(logs[0].toPath()), "UTF-8");
            assertTrue(text, text.contains("boom in worker") && text.contains("thread=worker"));
            for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++)
                Thread.sleep(100); // the toast thread's first toast is slow under Robolectric
            assertEquals(app.getString(R.string.error_exit_procedure), ShadowToast.getTextOfLatestToast());
        } finally {
            // Restores the handler found at the start, so later tests in the same JVM keep their
            // own handler.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
