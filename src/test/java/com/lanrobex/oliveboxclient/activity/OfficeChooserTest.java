/*
 * Robolectric test of FileChooserActivity over files written under external storage. It checks
 * which entries the adapter keeps and in what order, then opens a folder and goes back. Last, it
 * opens a folder deleted after the listing was made.
 */
package com.lanrobex.oliveboxclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrobex.oliveboxclient.media.DocumentEntry;
import com.lanrobex.oliveboxclientforpersonal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The office chooser lists folders and documents only, folders first, and opens a folder. */
@RunWith(RobolectricTestRunner.class)
public class OfficeChooserTest {

    @Test
    public void listsFoldersAndDocumentsAndOpensAFolder() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File reports = new File(root, "Reports");
        // Root gets a Word, an Excel, a text and a hidden .doc file; Reports gets a deck and a
        // picture.
        BoxLink.file(root, "Plan.DOCX", 10);
        BoxLink.file(root, "budget.xls", 10);
        BoxLink.file(root, "notes.txt", 10);
        BoxLink.file(root, ".hidden.doc", 10);
        BoxLink.file(reports, "deck.pptx", 10);
        BoxLink.file(reports, "photo.jpg", 10);

        FileChooserActivity chooser = Robolectric.buildActivity(FileChooserActivity.class).setup().get();
        ListView list = (ListView) chooser.findViewById(R.id.officeListView);
        DocumentListAdapter files = (DocumentListAdapter) list.getAdapter();
        // Three entries: Reports, budget.xls and Plan.DOCX. notes.txt and the dot-named file are
        // left out.
        assertEquals(3, files.getCount());
        DocumentEntry first = files.getFile(0);
        assertTrue(first.isDirectory());
        assertEquals("Reports", first.getName());
        // budget.xls comes before Plan.DOCX, so names are compared without case; by char values
        // 'P' sorts before 'b'.
        assertEquals("budget.xls", files.getFile(1).getName());
        // The upper-case DOCX extension still counts as Word.
        assertTrue(files.getFile(2).isWord());

        list.performItemClick(null, 0, 0);
        assertEquals(reports.getAbsolutePath(),
                ((TextView) chooser.findViewById(R.id.officePath)).getText().toString());
        // Inside Reports only the deck is kept; photo.jpg is not a document.
        assertEquals(1, files.getCount());
        assertTrue(files.getFile(0).isPowerPoint());

        chooser.findViewById(R.id.officeBackFolder).performClick();
        assertEquals(3, files.getCount());
        // Back rebuilds the root list in the same order, so entry 1 is the Excel file again.
        assertFalse(files.getFile(1).isWord());

        // A folder gone since the listing opens empty.
        new File(reports, "deck.pptx").delete();
        new File(reports, "photo.jpg").delete();
        reports.delete();
        // Entry 0 still refers to Reports from the earlier listing.
        list.performItemClick(null, 0, 0);
        assertEquals(0, files.getCount());
    }
}
