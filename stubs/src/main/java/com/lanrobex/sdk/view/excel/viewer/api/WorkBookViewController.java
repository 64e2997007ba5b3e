// Stand-in for the Excel engine's controller: reads an .xlsx (sheet names from xl/workbook.xml, cells from sharedStrings and the sheet parts) and shows one sheet.
package com.lanrobex.sdk.view.excel.viewer.api;

import android.util.Xml;

import com.lanrobex.office.crypto.WrongPasswordException;
import com.lanrobex.sdk.view.excel.viewer.api.event.IProgressListener;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class WorkBookViewController {

	private final WorkBookView view;
	private volatile List<String> sheetNames;
	private volatile List<List<List<String>>> sheets;

	WorkBookViewController(WorkBookView view) {
		this.view = view;
	}

	/** Reads the workbook on a worker thread, shows its first sheet and reports progress, then loaded or failed. */
	public void openExcelFile(final File file, final IProgressListener listener) {
		new Thread("excel-load") {
			@Override
			public void run() {
				try {
					if (isOle2(file)) {
						if (!file.getName().toLowerCase(Locale.US).endsWith(".xls")) {
							listener.encrypted();
							throw new WrongPasswordException("encrypted workbook cannot be decrypted");
						}
						throw new IOException("binary .xls is not readable here: " + file.getName());
					}
					read(file, listener);
					view.post(new Runnable() {
						@Override
						public void run() {
							changeSheet(0);
						}
					});
					listener.setProgress(10000);
					listener.loaded();
				} catch (Throwable t) {
					listener.failed(t);
				}
			}
		}.start();
	}

	public List<String> getSheetsName() {
		return sheetNames;
	}

	public void changeSheet(int index) {
		if (sheets != null && index >= 0 && index < sheets.size()) {
			view.showCells(sheets.get(index));
		}
	}

	private void read(File file, IProgressListener listener) throws Exception {
		ZipFile zip = new ZipFile(file);
		try {
			List<String> names = new ArrayList<String>();
			List<String> relIds = new ArrayList<String>();
			XmlPullParser p = parser(zip, "xl/workbook.xml");
			if (p == null) {
				throw new IOException("no xl/workbook.xml in " + file.getName());
			}
			for (int ev = p.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = p.next()) {
				if (ev == XmlPullParser.START_TAG && "sheet".equals(local(p.getName()))) {
					names.add(p.getAttributeValue(null, "name"));
					relIds.add(p.getAttributeValue(null, "r:id"));
				}
			}
			Map<String, String> targets = new HashMap<String, String>();
			p = parser(zip, "xl/_rels/workbook.xml.rels");
			for (int ev = p == null ? XmlPullParser.END_DOCUMENT : p.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = p.next()) {
				if (ev == XmlPullParser.START_TAG && "Relationship".equals(local(p.getName()))) {
					String target = p.getAttributeValue(null, "Target");
					targets.put(p.getAttributeValue(null, "Id"),
							target.startsWith("/") ? target.substring(1) : "xl/" + target);
				}
			}
			List<String> shared = sharedStrings(zip);
			List<List<List<String>>> read = new ArrayList<List<List<String>>>();
			for (int i = 0; i < names.size(); i++) {
				String part = targets.get(relIds.get(i));
				read.add(cells(zip, part != null ? part : "xl/worksheets/sheet" + (i + 1) + ".xml", shared));
				listener.setProgress((i + 1) * 9000 / names.size());
			}
			sheets = read;
			sheetNames = names;
		} finally {
			zip.close();
		}
	}

	private static List<String> sharedStrings(ZipFile zip) throws Exception {
		List<String> strings = new ArrayList<String>();
		XmlPullParser p = parser(zip, "xl/sharedStrings.xml");
		StringBuilder si = null;
		boolean inText = false;
		for (int ev = p == null ? XmlPullParser.END_DOCUMENT : p.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = p.next()) {
			String name = ev == XmlPullParser.START_TAG || ev == XmlPullParser.END_TAG ? local(p.getName()) : null;
			if (ev == XmlPullParser.START_TAG && "si".equals(name)) {
				si = new StringBuilder();
			} else if ("t".equals(name)) {
				inText = ev == XmlPullParser.START_TAG;
			} else if (ev == XmlPullParser.TEXT && inText && si != null) {
				si.append(p.getText());
			} else if (ev == XmlPullParser.END_TAG && "si".equals(name)) {
				strings.add(si.toString());
				si = null;
			}
		}
		return strings;
	}

	/** The sheet's cells as rows of texts, placed by their A1 references. */
	private static List<List<String>> cells(ZipFile zip, String part, List<String> shared) throws Exception {
		List<List<String>> rows = new ArrayList<List<String>>();
		XmlPullParser p = parser(zip, part);
		if (p == null) {
			return rows;
		}
		String ref = null, type = null;
		StringBuilder value = null;
		boolean inValue = false;
		int row = -1, col = -1;
		for (int ev = p.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = p.next()) {
			String name = ev == XmlPullParser.START_TAG || ev == XmlPullParser.END_TAG ? local(p.getName()) : null;
			if (ev == XmlPullParser.START_TAG && "row".equals(name)) {
				String r = p.getAttributeValue(null, "r");
				row = r != null ? Integer.parseInt(r) - 1 : row + 1;
				col = -1;
			} else if (ev == XmlPullParser.START_TAG && "c".equals(name)) {
				ref = p.getAttributeValue(null, "r");
				type = p.getAttributeValue(null, "t");
				value = new StringBuilder();
				col = ref != null ? column(ref) : col + 1;
			} else if ("v".equals(name) || "t".equals(name)) {
				inValue = ev == XmlPullParser.START_TAG;
			} else if (ev == XmlPullParser.TEXT && inValue && value != null) {
				value.append(p.getText());
			} else if (ev == XmlPullParser.END_TAG && "c".equals(name)) {
				String text = value.toString();
				if ("s".equals(type) && text.length() > 0) {
					text = shared.get(Integer.parseInt(text.trim()));
				} else if ("b".equals(type)) {
					text = "1".equals(text) ? "TRUE" : "FALSE";
				}
				while (rows.size() <= row) {
					rows.add(new ArrayList<String>());
				}
				List<String> cellsOfRow = rows.get(row);
				while (cellsOfRow.size() <= col) {
					cellsOfRow.add("");
				}
				cellsOfRow.set(col, text);
				value = null;
			}
		}
		return rows;
	}

	private static int column(String ref) {
		int col = 0;
		for (int i = 0; i < ref.length() && Character.isLetter(ref.charAt(i)); i++) {
			col = col * 26 + (Character.toUpperCase(ref.charAt(i)) - 'A' + 1);
		}
		return col - 1;
	}

	private static String local(String name) {
		return name.substring(name.indexOf(':') + 1);
	}

	private static XmlPullParser parser(ZipFile zip, String part) throws Exception {
		ZipEntry entry = zip.getEntry(part);
		if (entry == null) {
			return null;
		}
		XmlPullParser p = Xml.newPullParser();
		p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
		p.setInput(zip.getInputStream(entry), "UTF-8");
		return p;
	}

	private static boolean isOle2(File file) throws IOException {
		byte[] head = new byte[4];
		InputStream in = new FileInputStream(file);
		try {
			return in.read(head) == 4 && (head[0] & 0xFF) == 0xD0 && (head[1] & 0xFF) == 0xCF
					&& head[2] == 0x11 && (head[3] & 0xFF) == 0xE0;
		} finally {
			in.close();
		}
	}
}
