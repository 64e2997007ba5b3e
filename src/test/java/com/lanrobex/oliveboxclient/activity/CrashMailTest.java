/*
 * Points the mail settings at a local MailServer and writes a crash log into the app's public
 * crash directory before the grid home starts. The test waits for the grid's offer dialog and
 * checks its message. It confirms with OK and expects one message with the fixed subject and the
 * log as its only attachment; it then waits for the log file to be deleted.
 */
package com.lanrobex.oliveboxclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.util.FileStreams;
import com.lanrobex.oliveboxclientforpersonal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import javax.mail.internet.MimeMessage;

import stubs.mail.MailServer;

/** A crash log found at the grid's start is offered, then mailed with the log attached, then removed. */
@RunWith(RobolectricTestRunner.class)
public class CrashMailTest {

    @Test
    public void crashLogIsMailedWithAttachment() throws Exception {
        // Port 0 lets the OS pick one; mail.port() reads back the bound port for the settings.
        MailServer mail = MailServer.start(0);
        try {
            OApplication app = OApplication.getInstance();
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("mail_host", "127.0.0.1")
                    .putString("mail_port", "" + mail.port()).commit();
            final File log = new File(FileStreams.getPublicAppDir(app, "crash"), "crash-1.log");
            // The log must exist before the grid is built, since the grid looks for it at start.
            Files.write(log.toPath(), "java.lang.RuntimeException: boom".getBytes());

            final OliveMainActivity grid = Robolectric.buildActivity(OliveMainActivity.class).setup().get();
            // The dialog may be posted after setup, so the looper is idled until one is showing.
            BoxLink.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog offer = ShadowDialog.getLatestDialog();
            assertEquals(grid.getString(R.string.crash_log_send_email),
                    ((TextView) offer.findViewById(R.id.tvMessage)).getText().toString());
            offer.findViewById(R.id.btOk).performClick();

            // Waits up to 10 s of wall time; null means no message arrived.
            MimeMessage sent = mail.waitForMail(10000);
            assertNotNull("no mail reached the SMTP stand-in", sent);
            assertEquals("OliveBoxClientCreashReport", sent.getSubject());
            // Exactly one attachment, carrying the log file's own name.
            assertEquals(Collections.singletonList("crash-1.log"), MailServer.attachmentNames(sent));
            // Deletion is polled because it may happen after delivery completes.
            BoxLink.until(() -> !log.exists());
        } finally {
            mail.stop();
        }
    }
}
