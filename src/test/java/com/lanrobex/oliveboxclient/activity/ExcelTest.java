/*
 * Builds a minimal .xlsx zip by hand in external storage, picks it on the office tab and checks
 * both sides. The box's journal must show the open command and its fetch of the file. The phone's
 * preview must show sheet buttons named from workbook.xml, a loaded and hidden progress bar, and a
 * first cell resolved through sharedStrings.xml. Tapping the second sheet, remote left and zoom in
 * must each reach the box in that order. A file that is not a zip must raise the "open faild"
 * alert.
 */
package com.lanrobex.oliveboxclient.activity;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.lanrobex.oliveboxclientforpersonal.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** An .xlsx picked on the office tab: the box fetches it; the preview lists its sheets; picking one tells the box. */
@RunWith(RobolectricTestRunner.class)
public class ExcelTest {
	@Rule
	public final BoxLink link = new BoxLink();

	private static void part(ZipOutputStream zip, String name, String xml) throws Exception {
		// closeEntry is never called: each putNextEntry closes the previous entry and zip.close
		// closes the last one.
		zip.putNextEntry(new ZipEntry(name));
		zip.write(xml.getBytes("UTF-8"));
	}

	/** The text of the first cell of the workbook view's table. */
	private static String firstCell(View v) {
		// A depth-first search in which the first TableLayout found wins; it reads the first cell
		// of that table's first row, assuming those children are a TableRow and a TextView.
		if (v instanceof TableLayout)
			return ((TextView) ((TableRow) ((TableLayout) v).getChildAt(0)).getChildAt(0)).getText().toString();
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			String s = firstCell(((ViewGroup) v).getChildAt(i));
			if (s != null)
				return s;
		}
		return null;
	}

	@Test
	public void workbookIsShownOnTheBoxWithItsSheets() throws Exception {
		File root = Environment.getExternalStorageDirectory();
		root.mkdirs();
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(root, "plan.xlsx")));
		// Two sheets whose r:id values link, through the rels part, to sheet1.xml and sheet2.xml.
		part(zip, "xl/workbook.xml", "<workbook xmlns:r=\"r\"><sheets><sheet name=\"Budget\" sheetId=\"1\" r:id=\"rId1\"/>"
				+ "<sheet name=\"Staff\" sheetId=\"2\" r:id=\"rId2\"/></sheets></workbook>");
		part(zip, "xl/_rels/workbook.xml.rels", "<Relationships><Relationship Id=\"rId1\" Target=\"worksheets/sheet1.xml\"/>"
				+ "<Relationship Id=\"rId2\" Target=\"worksheets/sheet2.xml\"/></Relationships>");
		// String 0 is "Rent"; string 1 is split into the runs "Ali" and "ce", so the expected
		// "Alice" checks that runs are joined.
		part(zip, "xl/sharedStrings.xml", "<sst><si><t>Rent</t></si><si><r><t>Ali</t></r><r><t>ce</t></r></si></sst>");
		// t="s" makes <v>0</v> an index into the shared strings, so A1 shows "Rent"; B1 is a plain
		// number.
		part(zip, "xl/worksheets/sheet1.xml", "<worksheet><sheetData><row r=\"1\"><c r=\"A1\" t=\"s\"><v>0</v></c><c r=\"B1\"><v>900</v></c></row></sheetData></worksheet>");
		part(zip, "xl/worksheets/sheet2.xml", "<worksheet><sheetData><row r=\"1\"><c r=\"A1\" t=\"s\"><v>1</v></c></row></sheetData></worksheet>");
		zip.close();

		PlayExcelActivity excel = (PlayExcelActivity) WordTest.pick(WordTest.officeTab().get(), "plan.xlsx");
		// The kind=1 line must come before the box's HTTP fetch of plan.xlsx with status 200,
		// because expect only scans forward.
		link.expect("4224 excel kind=1");
		link.expect("plan.xlsx status=200");
		final LinearLayout bar = (LinearLayout) excel.findViewById(R.id.sheetbar);
		// Sheet buttons are added after the file is read, so the looper is polled until both
		// exist.
		BoxLink.until(() -> bar.getChildCount() == 2);
		assertEquals("Budget", ((TextView) bar.getChildAt(0)).getText().toString());
		assertEquals("Staff", ((TextView) bar.getChildAt(1)).getText().toString());
		ProgressBar progress = (ProgressBar) excel.findViewById(R.id.loadProgress);
		assertEquals(10000, progress.getProgress());
		assertEquals(View.GONE, progress.getVisibility());
		View table = excel.findViewById(R.id.tableviewPlaceholder);
		assertEquals("Rent", firstCell(table));

		bar.getChildAt(1).performClick();
		// The button at position 1 sends sheetId 1, not the workbook's sheetId="2", so the id is
		// the button's position.
		link.expect("4224 excel kind=8 json={\"sheetId\":1}");
		// The same placeholder is searched again, so the table under it now holds Staff's A1, the
		// joined string 1.
		assertEquals("Alice", firstCell(table));

		excel.findViewById(R.id.remoteLeft).performClick();
		link.expect("4224 excel kind=6 json={\"offset\":0}");
		excel.findViewById(R.id.remoteZoomIn).performClick();
		link.expect("4224 excel kind=2");
	}

	@Test
	public void unreadableWorkbookShowsTheOpenError() throws Exception {
		File root = Environment.getExternalStorageDirectory();
		root.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(root, "broken.xlsx"));
		out.write("not a workbook".getBytes());
		out.close();
		WordTest.pick(WordTest.officeTab().get(), "broken.xlsx");
		// Polled because the failure is reported after the read is attempted.
		BoxLink.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("open faild", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
	}
}
