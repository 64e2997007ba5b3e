// Stand-in for the PowerPoint engine: builds a DocumentSession for a file; the providers are accepted and not needed.
package com.lanrobex.office.powerpoint;

import android.content.Context;

import com.lanrobex.office.powerpoint.android.AndroidFileStorageProvider;
import com.lanrobex.office.powerpoint.android.AndroidMessageProvider;
import com.lanrobex.office.powerpoint.android.AndroidSystemColorProvider;

import java.io.File;

public class DocumentSessionBuilder {
	private final File file;
	private DocumentSessionStatusListener listener;

	public DocumentSessionBuilder(File file, Context context) {
		this.file = file;
	}

	public DocumentSessionBuilder setMessageProvider(AndroidMessageProvider provider) {
		return this;
	}

	public DocumentSessionBuilder setFileStorageProvider(AndroidFileStorageProvider provider) {
		return this;
	}

	public DocumentSessionBuilder setSystemColorProvider(AndroidSystemColorProvider provider) {
		return this;
	}

	public DocumentSessionBuilder setSessionStatusListener(DocumentSessionStatusListener listener) {
		this.listener = listener;
		return this;
	}

	public DocumentSession build() {
		return new DocumentSession(file, listener);
	}
}
