// Stand-in for the Word engine's document session: one source, its converter and the model it loads into.
package com.lanrobex.sdk.word.demo.office.word.model.text;

import com.lanrobex.sdk.word.demo.io.DocumentSource;
import com.lanrobex.sdk.word.demo.office.word.convert.DocumentConverter;
import com.lanrobex.sdk.word.demo.office.word.model.DocumentLoader;

import java.io.IOException;

public class DocumentSession {

	private final DocumentSource source;
	private final boolean readOnly;
	private final DocumentLoader loader = new DocumentLoader();
	private DocumentConverter converter;

	public DocumentSession(DocumentSource source, boolean readOnly) {
		this.source = source;
		this.readOnly = readOnly;
	}

	public void setConverter(DocumentConverter converter) {
		this.converter = converter;
	}

	public DocumentConverter getConverter() {
		return converter;
	}

	public DocumentLoader getLoader() {
		return loader;
	}

	/** The model the converter fills. */
	public DocumentLoader getTarget() {
		return loader;
	}

	public void close(int mode) throws IOException {
		if (converter != null) {
			converter.abort();
		}
		loader.clear();
	}
}
