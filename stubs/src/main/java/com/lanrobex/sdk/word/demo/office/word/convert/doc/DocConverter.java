// Stand-in for the Word engine's binary .doc converter: the stand-in reads no binary Word format and reports an error.
package com.lanrobex.sdk.word.demo.office.word.convert.doc;

import com.lanrobex.sdk.word.demo.office.word.convert.DocumentConverter;
import com.lanrobex.sdk.word.demo.office.word.model.DocumentLoader;
import com.lanrobex.sdk.word.demo.office.word.model.LoadingListener;

import java.io.File;
import java.io.IOException;

public class DocConverter extends DocumentConverter {

	@Override
	public boolean isEncrypted(File file) throws IOException {
		return false;
	}

	@Override
	protected void read(File file, DocumentLoader target, LoadingListener listener) throws Exception {
		throw new IOException("binary .doc is not readable here: " + file.getName());
	}
}
