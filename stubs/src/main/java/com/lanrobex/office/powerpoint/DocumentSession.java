// Stand-in for the PowerPoint engine: reads a .pptx off the UI thread (slide count, page size, each slide's texts) and reports to the listener on the main thread.
package com.lanrobex.office.powerpoint;

import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DocumentSession {
	private static final Pattern SLIDE_ENTRY = Pattern.compile("ppt/slides/slide(\\d+)\\.xml");

	private final File file;
	private final DocumentSessionStatusListener listener;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private volatile boolean ended = false;
	private PPTContext context;

	DocumentSession(File file, DocumentSessionStatusListener listener) {
		this.file = file;
		this.listener = listener;
	}

	public void startSession() {
		ended = false;
		new Thread("pptx-session") {
			@Override
			public void run() {
				post(0, null);
				try {
					context = read(file);
					post(1, null);
				} catch (Exception e) {
					post(2, e);
				}
			}
		}.start();
	}

	public void endSession() {
		if (!ended) {
			ended = true;
			if (listener != null) {
				listener.onSessionEnded();
			}
		}
	}

	public PPTContext getPPTContext() {
		return context;
	}

	private void post(final int what, final Exception e) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (ended || listener == null) {
					return;
				}
				if (what == 0) {
					listener.onSessionStarted();
				} else if (what == 1) {
					listener.onDocumentReady();
				} else {
					listener.onDocumentException(e);
				}
			}
		});
	}

	static PPTContext read(File file) throws Exception {
		ZipFile zip;
		try {
			zip = new ZipFile(file);
		} catch (IOException e) {
			throw new IOException("not a presentation: " + file.getName(), e);
		}
		try {
			TreeMap<Integer, List<String>> slides = new TreeMap<Integer, List<String>>();
			for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
				Matcher m = SLIDE_ENTRY.matcher(entry.getName());
				if (m.matches()) {
					InputStream in = zip.getInputStream(entry);
					slides.put(Integer.valueOf(m.group(1)), readTexts(in));
					in.close();
				}
			}
			if (slides.isEmpty()) {
				throw new IOException("no slides in " + file.getName());
			}
			int[] size = { 9144000, 6858000 };
			ZipEntry pres = zip.getEntry("ppt/presentation.xml");
			if (pres != null) {
				InputStream in = zip.getInputStream(pres);
				readSize(in, size);
				in.close();
			}
			return new PPTContext(new ArrayList<List<String>>(slides.values()), size[0], size[1]);
		} finally {
			zip.close();
		}
	}

	/** One line per a:p paragraph, made of its a:t runs. */
	private static List<String> readTexts(InputStream in) throws Exception {
		XmlPullParser parser = Xml.newPullParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
		parser.setInput(in, "UTF-8");
		List<String> lines = new ArrayList<String>();
		StringBuilder line = null;
		boolean inText = false;
		for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
			String name = parser.getName();
			if (ev == XmlPullParser.START_TAG && "a:p".equals(name)) {
				line = new StringBuilder();
			} else if (ev == XmlPullParser.START_TAG && "a:t".equals(name)) {
				inText = true;
			} else if (ev == XmlPullParser.END_TAG && "a:t".equals(name)) {
				inText = false;
			} else if (ev == XmlPullParser.TEXT && inText && line != null) {
				line.append(parser.getText());
			} else if (ev == XmlPullParser.END_TAG && "a:p".equals(name) && line != null) {
				if (line.length() > 0) {
					lines.add(line.toString());
				}
				line = null;
			}
		}
		return lines;
	}

	private static void readSize(InputStream in, int[] size) throws Exception {
		XmlPullParser parser = Xml.newPullParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
		parser.setInput(in, "UTF-8");
		for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
			if (ev == XmlPullParser.START_TAG && "p:sldSz".equals(parser.getName())) {
				size[0] = Integer.parseInt(parser.getAttributeValue(null, "cx"));
				size[1] = Integer.parseInt(parser.getAttributeValue(null, "cy"));
				return;
			}
		}
	}
}
