/*
 * Each test serves a temporary directory through the Box's FTP server and swaps
 * OApplication.defaultPort to that server's port. It opens the FTP browser from grid position 4
 * and waits for the root listing. Rows are then driven by name through the long-press context
 * menu, the back key and the upload chooser. Checks cover both the list and the served directory
 * on disk. tearDown destroys the activity, stops the box and restores defaultPort.
 */
package com.lanrobex.oliveboxclient.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.util.PptFileUtil;
import com.lanrobex.oliveboxclientforpersonal.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stubs.box.Box;

/** The box's files over FTP, from the grid's FTP item, against the box stand-in's FTP server. */
@RunWith(RobolectricTestRunner.class)
public class FtpBrowserTest {
    private Box box;
    private File served;
    /**
     * 70000 bytes from Random(7), the same content on every run; exact byte comparison catches any
     * truncated or altered transfer.
     */
    private byte[] notes;
    /**
     * defaultPort is static and outlives one test, so its earlier value is kept here and restored
     * in tearDown.
     */
    private int appPort;
    private ActivityController<FtpMainActivity> controller;
    private FtpMainActivity ftp;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        served = Files.createTempDirectory("served").toFile();
        notes = new byte[70000];
        new Random(7).nextBytes(notes);
        Files.write(new File(served, "notes.txt").toPath(), notes);
        Files.write(new File(served, "photo.jpg").toPath(), new byte[1500]);
        new File(served, "docs").mkdir();
        Files.write(new File(served, "docs/inner.txt").toPath(), new byte[10]);
        // ftp_dir makes the box serve the temporary directory written above.
        box = Box.start("udp_port=0", "mic_port=0", "ftp_port=0", "ftp_dir=" + served);
        appPort = OApplication.defaultPort;
        OApplication.defaultPort = box.port("ftp_port");
        OApplication.getInstance().setLocalAddress("127.0.0.1");

        // the grid's FTP item opens the browser
        GridView grid = (GridView) Robolectric.buildActivity(OliveMainActivity.class).setup().get()
                .findViewById(R.id.oliveGrid);
        // Grid position 4 must start FtpMainActivity; the intent is recorded on the application's
        // shadow and then built by hand.
        grid.performItemClick(null, 4, 0);
        Intent opened = shadowOf(OApplication.getInstance()).getNextStartedActivity();
        assertEquals(FtpMainActivity.class.getName(), opened.getComponent().getClassName());
        controller = Robolectric.buildActivity(FtpMainActivity.class, opened).setup();
        ftp = controller.get();
        list = (ListView) ftp.findViewById(R.id.listviewApp);
        // The expected order puts the folder "docs" ahead of the files.
        showsExactly("docs", "notes.txt", "photo.jpg");
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        box.stop();
        OApplication.defaultPort = appPort;
    }

    private List<String> names() {
        List<String> names = new ArrayList<String>();
        // A null adapter, before the first listing, gives an empty list so that callers keep
        // polling instead of failing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
            names.add(((b.a.a.o) list.getAdapter().getItem(i)).b());
        return names;
    }

    private void showsExactly(final String... names) throws Exception {
        final List<String> expected = java.util.Arrays.asList(names);
        // Polls for about 10 s until the names match exactly, in order.
        BoxLink.until(() -> names().equals(expected));
    }

    private int row(String name) {
        // Gives -1 when the name is not listed.
        return names().indexOf(name);
    }

    /** Long press on a row, then the context menu's item. */
    private void fileMenu(String name, int item) {
        // The listener is called directly with a null view to mark the row, and must run before
        // the menu item so that the item acts on that row.
        list.getOnItemLongClickListener().onItemLongClick(list, null, row(name), 0);
        ftp.onContextItemSelected(new RoboMenuItem(item));
    }

    private void rename(String name, String text) throws Exception {
        fileMenu(name, 21);
        ftp.nameInput.setText(text);
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.btOk);
        // OK must be enabled exactly when the text is non-empty; it is clicked either way, so an
        // empty name is tried too.
        assertEquals(text.length() > 0, ok.isEnabled());
        ok.performClick();
    }

    @Test
    public void listShowsFoldersFirstWithSizes() {
        // formatFileSize uses the activity as its context, so the expected text follows the same
        // formatting as the row.
        View photo = list.getAdapter().getView(row("photo.jpg"), null, list);
        assertEquals(Formatter.formatFileSize(ftp, 1500),
                ((TextView) photo.findViewById(R.id.tvFileSize)).getText().toString());
        assertEquals("photo.jpg", ((TextView) photo.findViewById(R.id.tvFileName)).getText().toString());
    }

    @Test
    public void opensAFolderAndGoesBack() throws Exception {
        list.performItemClick(null, row("docs"), 0);
        showsExactly("inner.txt");
        // true means the back key was consumed to leave the folder rather than to close the
        // screen.
        assertTrue(ftp.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        showsExactly("docs", "notes.txt", "photo.jpg");
    }

    @Test
    public void downloadArrivesWhole() throws Exception {
        // The download target is under external storage, so storage is reported as mounted first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final File local = new File(PptFileUtil.getSubDir("download"), "notes.txt");
        // Deleted first so that the comparison reflects only this download.
        local.delete();
        fileMenu("notes.txt", 20);
        // The transfer runs while the progress dialog shows; its closing marks the end.
        BoxLink.until(() -> !ftp.progressDialog.isShowing());
        assertArrayEquals(notes, Files.readAllBytes(local.toPath()));
    }

    @Test
    public void uploadAppearsInTheFolderAndTheList() throws Exception {
        File phone = new File(Environment.getExternalStorageDirectory(), "upload.bin");
        Files.write(phone.toPath(), notes);
        shadowOf(ftp).clickMenuItem(R.id.menu_updownload);
        ListView chooser = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.gvFileChooser);
        // at stays -1 if upload.bin is missing from the chooser.
        int at = -1;
        for (int i = 0; i < chooser.getAdapter().getCount(); i++)
            if (((com.lanrobex.oliveboxclient.media.FileInfo) chooser.getAdapter().getItem(i)).getFileName().equals("upload.bin"))
                at = i;
        chooser.performItemClick(null, at, 0);
        showsExactly("docs", "notes.txt", "photo.jpg", "upload.bin");
        // The bytes are checked in the served directory, on the server side.
        assertArrayEquals(notes, Files.readAllBytes(new File(served, "upload.bin").toPath()));
    }

    @Test
    public void renameKeepsTheExtension() throws Exception {
        // Typing "memo" for notes.txt must give memo.txt.
        rename("notes.txt", "memo");
        showsExactly("docs", "memo.txt", "photo.jpg");
        assertTrue(new File(served, "memo.txt").exists());
        assertFalse(new File(served, "notes.txt").exists());
    }

    @Test
    public void emptyRenameIsRefusedAndDeleteTakesEffect() throws Exception {
        // The empty rename comes first; the same row is then deleted with item 22.
        rename("photo.jpg", "");
        fileMenu("photo.jpg", 22);
        showsExactly("docs", "notes.txt");
        assertFalse(new File(served, "photo.jpg").exists());
        // RNFR is the FTP rename-from command, so no line holding it shows that the empty rename
        // never reached the server.
        for (String line : box.journal())
            assertFalse(line, line.contains("RNFR"));
    }
}
