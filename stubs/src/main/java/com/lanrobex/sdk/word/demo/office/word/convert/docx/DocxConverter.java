// Stand-in for the Word engine's .docx converter: paragraph texts (w:t runs) and bookmarks from word/document.xml.
package com.lanrobex.sdk.word.demo.office.word.convert.docx;

import android.util.Xml;

import com.lanrobex.office.crypto.WrongPasswordException;
import com.lanrobex.sdk.word.demo.office.word.convert.DocumentConverter;
import com.lanrobex.sdk.word.demo.office.word.model.DocumentLoader;
import com.lanrobex.sdk.word.demo.office.word.model.LoadingListener;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DocxConverter extends DocumentConverter {

	/** An OOXML package inside an OLE2 container is an encrypted package. */
	@Override
	public boolean isEncrypted(File file) throws IOException {
		return isOle2(file);
	}

	@Override
	protected void read(File file, DocumentLoader target, LoadingListener listener) throws Exception {
		if (isOle2(file)) {
			listener.providePassword();
			throw new WrongPasswordException("encrypted package cannot be decrypted");
		}
		ZipFile zip = new ZipFile(file);
		try {
			ZipEntry entry = zip.getEntry("word/document.xml");
			if (entry == null) {
				throw new IOException("no word/document.xml in " + file.getName());
			}
			InputStream in = zip.getInputStream(entry);
			XmlPullParser p = Xml.newPullParser();
			p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			p.setInput(in, "UTF-8");
			StringBuilder para = null;
			boolean inText = false;
			for (int ev = p.getEventType(); ev != XmlPullParser.END_DOCUMENT && !isAborted(); ev = p.next()) {
				String name = p.getName();
				if (ev == XmlPullParser.START_TAG) {
					if ("w:p".equals(name)) {
						para = new StringBuilder();
					} else if ("w:t".equals(name)) {
						inText = true;
					} else if (para != null && "w:tab".equals(name)) {
						para.append('\t');
					} else if (para != null && ("w:br".equals(name) || "w:cr".equals(name))) {
						para.append('\n');
					} else if ("w:bookmarkStart".equals(name)) {
						String bm = p.getAttributeValue(null, "w:name");
						if (bm != null && !bm.startsWith("_")) {
							target.getBookmarks().add(bm, target.getParagraphCount());
						}
					}
				} else if (ev == XmlPullParser.TEXT && inText && para != null) {
					para.append(p.getText());
				} else if (ev == XmlPullParser.END_TAG) {
					if ("w:t".equals(name)) {
						inText = false;
					} else if ("w:p".equals(name) && para != null) {
						target.addParagraph(para.toString());
						para = null;
					}
				}
			}
			in.close();
		} finally {
			zip.close();
		}
	}
}
