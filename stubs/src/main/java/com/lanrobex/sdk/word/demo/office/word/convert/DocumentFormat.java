// Stand-in for the Word engine's format detection: by the file name's extension.
package com.lanrobex.sdk.word.demo.office.word.convert;

import java.util.Locale;

public class DocumentFormat {

	public enum Format {
		PLAIN_TEXT, DOC, DOCX, UNKNOWN
	}

	public static Format detect(String mimeType, String path) {
		String name = path.toLowerCase(Locale.US);
		if (name.endsWith(".txt")) {
			return Format.PLAIN_TEXT;
		} else if (name.endsWith(".docx")) {
			return Format.DOCX;
		} else if (name.endsWith(".doc")) {
			return Format.DOC;
		}
		return Format.UNKNOWN;
	}
}
