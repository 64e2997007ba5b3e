// Stand-in for the Word engine's plain text converter: one paragraph per line, in the given encoding.
package com.lanrobex.sdk.word.demo.office.word.convert.text;

import com.lanrobex.sdk.word.demo.office.word.convert.DocumentConverter;
import com.lanrobex.sdk.word.demo.office.word.model.DocumentLoader;
import com.lanrobex.sdk.word.demo.office.word.model.LoadingListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class PlainTextConverter extends DocumentConverter {

	private final String encoding;

	public PlainTextConverter(String encoding) {
		this.encoding = encoding;
	}

	@Override
	public boolean isEncrypted(File file) throws IOException {
		return false;
	}

	@Override
	protected void read(File file, DocumentLoader target, LoadingListener listener) throws Exception {
		BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), encoding));
		try {
			long total = Math.max(1, file.length());
			long done = 0;
			String line;
			while ((line = reader.readLine()) != null && !isAborted()) {
				target.addParagraph(line);
				done += line.length() + 1;
				listener.notifyLoad((int) Math.min(9, done * 10 / total));
			}
		} finally {
			reader.close();
		}
	}
}
