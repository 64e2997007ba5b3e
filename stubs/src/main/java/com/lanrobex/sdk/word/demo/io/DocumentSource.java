// Stand-in for the Word engine's document source: the file a document is read from.
package com.lanrobex.sdk.word.demo.io;

import java.io.File;

public class DocumentSource {

	private final File file;

	DocumentSource(File file) {
		this.file = file;
	}

	public File getFile() {
		return file;
	}
}
